package com.lorlevik.api.services.async.elements

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.async.elements.accountverification.AvfSessionServiceAsync
import java.util.function.Consumer

/**
 * Each sub-service accessor here has a counterpart in WithRawResponse that returns that
 * sub-service's raw view, so the two trees stay parallel.
 */
interface AccountVerificationServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a copy of this service with the given modifications applied to its client options.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): AccountVerificationServiceAsync

    /**
     * Options set through withOptions on this service carry into the session sub-service it
     * returns.
     */
    fun avfSessions(): AvfSessionServiceAsync

    /**
     * A view of [AccountVerificationServiceAsync] that provides access to raw HTTP responses for
     * each method.
     */
    interface WithRawResponse {

        /**
         * Returns a copy of this view with the given modifications applied to its client
         * options.
         */
        fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): AccountVerificationServiceAsync.WithRawResponse

        fun avfSessions(): AvfSessionServiceAsync.WithRawResponse
    }
}

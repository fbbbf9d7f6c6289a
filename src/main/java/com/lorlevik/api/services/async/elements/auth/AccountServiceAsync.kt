package com.lorlevik.api.services.async.elements.auth

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.async.elements.auth.accounts.ConsentServiceAsync
import java.util.function.Consumer

/** Access account related auth capabilities. */
interface AccountServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): AccountServiceAsync

    fun consent(): ConsentServiceAsync

    /** A view of [AccountServiceAsync] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        fun consent(): ConsentServiceAsync.WithRawResponse
    }
}

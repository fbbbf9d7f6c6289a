package com.lorlevik.api.services.blocking.elements

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.blocking.elements.accountverification.AvfSessionService
import java.util.function.Consumer

/** Access account verification capabilities */
interface AccountVerificationService {

    /** Access AVF sessions */
    fun avfSessions(): AvfSessionService

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the provided options applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): AccountVerificationService

    /**
     * A view of [AccountVerificationService] that provides access to raw HTTP responses for each
     * method.
     */
    interface WithRawResponse {

        /** Access AVF sessions */
        fun avfSessions(): AvfSessionService.WithRawResponse

        /**
         * Returns a view of this service with the provided options applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse
    }
}

package com.lorlevik.api.services.blocking.elements.auth

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.blocking.elements.auth.accounts.ConsentService
import java.util.function.Consumer

/** Access account related auth capabilities. */
interface AccountService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): AccountService

    fun consent(): ConsentService

    /** A view of [AccountService] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        fun consent(): ConsentService.WithRawResponse
    }
}

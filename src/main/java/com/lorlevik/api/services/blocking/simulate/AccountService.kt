package com.lorlevik.api.services.blocking.simulate

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.blocking.simulate.accounts.CardBrandService
import com.lorlevik.api.services.blocking.simulate.accounts.TransactionService
import com.lorlevik.api.services.blocking.simulate.accounts.VerificationSessionService
import java.util.function.Consumer

/**
 * Simulated account operations, split into three sub-services. Each accessor returns a service
 * built from the same client options as this one.
 */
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

    /**
     * Repeated calls on one instance return the same sub-service, because the implementation
     * builds it once.
     */
    fun verificationSessions(): VerificationSessionService

    fun transactions(): TransactionService

    fun cardBrands(): CardBrandService

    /**
     * A view of [AccountService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Raw-response counterpart of verificationSessions(). It runs with the same options as
         * this raw view.
         */
        fun verificationSessions(): VerificationSessionService.WithRawResponse

        fun transactions(): TransactionService.WithRawResponse

        fun cardBrands(): CardBrandService.WithRawResponse
    }
}

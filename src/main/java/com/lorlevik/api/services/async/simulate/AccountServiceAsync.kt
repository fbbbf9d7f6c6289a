package com.lorlevik.api.services.async.simulate

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.async.simulate.accounts.CardBrandServiceAsync
import com.lorlevik.api.services.async.simulate.accounts.TransactionServiceAsync
import com.lorlevik.api.services.async.simulate.accounts.VerificationSessionServiceAsync
import java.util.function.Consumer

/**
 * Entry point for simulated account operations. Sub-services and the raw view are reached only
 * through the accessors below.
 */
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

    fun verificationSessions(): VerificationSessionServiceAsync

    fun transactions(): TransactionServiceAsync

    fun cardBrands(): CardBrandServiceAsync

    /**
     * A view of [AccountServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): AccountServiceAsync.WithRawResponse

        /**
         * Mirrors the accessors above, one for one. Each returns the raw-response view of the same
         * sub-service rather than the parsed one.
         */
        fun verificationSessions(): VerificationSessionServiceAsync.WithRawResponse

        fun transactions(): TransactionServiceAsync.WithRawResponse

        fun cardBrands(): CardBrandServiceAsync.WithRawResponse
    }
}

package com.lorlevik.api.services.blocking.simulate.accounts

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.blocking.simulate.accounts.verificationsessions.AmountService
import java.util.function.Consumer

interface VerificationSessionService {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): VerificationSessionService

    fun amounts(): AmountService

    /** A view of [VerificationSessionService] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        fun amounts(): AmountService.WithRawResponse
    }
}

package com.lorlevik.api.services.blocking.accounts

import com.lorlevik.api.core.ClientOptions
import java.util.function.Consumer

/** The payment history of an account. */
interface PaymentHistoryService {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): PaymentHistoryService

    /** A view of [PaymentHistoryService] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse
    }
}

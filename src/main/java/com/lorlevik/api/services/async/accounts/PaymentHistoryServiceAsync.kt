package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.ClientOptions
import java.util.function.Consumer

/** The payment history of an account. */
interface PaymentHistoryServiceAsync {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): PaymentHistoryServiceAsync

    /** A view of [PaymentHistoryServiceAsync] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse
    }
}

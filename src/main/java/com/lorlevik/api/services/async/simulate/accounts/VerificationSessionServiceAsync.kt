package com.lorlevik.api.services.async.simulate.accounts

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.async.simulate.accounts.verificationsessions.AmountServiceAsync
import java.util.function.Consumer

interface VerificationSessionServiceAsync {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): VerificationSessionServiceAsync

    fun amounts(): AmountServiceAsync

    /** A view of [VerificationSessionServiceAsync] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        fun amounts(): AmountServiceAsync.WithRawResponse
    }
}

/*
 * Gives access to the amounts sub-service for simulated account verification sessions, plus a
 * raw-response view with the same shape. Both classes hold one ClientOptions value and pass it to
 * the amount services they create.
 */
package com.lorlevik.api.services.async.simulate.accounts

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.async.simulate.accounts.verificationsessions.AmountServiceAsync
import com.lorlevik.api.services.async.simulate.accounts.verificationsessions.AmountServiceAsyncImpl
import java.util.function.Consumer

class VerificationSessionServiceAsyncImpl
internal constructor(private val clientOptions: ClientOptions) : VerificationSessionServiceAsync {

    // Built on first access and then reused, so every call to withRawResponse() returns the same
    // view.
    private val withRawResponse: VerificationSessionServiceAsync.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    // Lazy as well, so AmountServiceAsyncImpl is only constructed if amounts() is called.
    private val amounts: AmountServiceAsync by lazy { AmountServiceAsyncImpl(clientOptions) }

    override fun withRawResponse(): VerificationSessionServiceAsync.WithRawResponse =
        withRawResponse

    // Applies the modifier to a builder copy and returns a new instance, so this instance and its
    // cached sub-services keep their old options.
    override fun withOptions(
        modifier: Consumer<ClientOptions.Builder>
    ): VerificationSessionServiceAsync =
        VerificationSessionServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun amounts(): AmountServiceAsync = amounts

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        VerificationSessionServiceAsync.WithRawResponse {

        /**
         * Mirrors the outer amounts field but yields the raw-response view of the amount service.
         */
        private val amounts: AmountServiceAsync.WithRawResponse by lazy {
            AmountServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): VerificationSessionServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun amounts(): AmountServiceAsync.WithRawResponse = amounts
    }
}

/*
 * Wires the simulated-account async API together: a single ClientOptions value is handed to child
 * services for verification sessions, transactions and card brands, and to a raw-response view
 * that builds the raw-response variants of the same children. Each child is created on its first
 * request, and that same instance is returned on every later call. Option changes never alter an
 * existing service; they produce a new one whose children are built again from the changed
 * options.
 */
package com.lorlevik.api.services.async.simulate

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.async.simulate.accounts.CardBrandServiceAsync
import com.lorlevik.api.services.async.simulate.accounts.CardBrandServiceAsyncImpl
import com.lorlevik.api.services.async.simulate.accounts.TransactionServiceAsync
import com.lorlevik.api.services.async.simulate.accounts.TransactionServiceAsyncImpl
import com.lorlevik.api.services.async.simulate.accounts.VerificationSessionServiceAsync
import com.lorlevik.api.services.async.simulate.accounts.VerificationSessionServiceAsyncImpl
import java.util.function.Consumer

class AccountServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) :
    AccountServiceAsync {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create only one view.
     * The view receives this service's clientOptions reference, so both are built from the same
     * settings.
     */
    private val withRawResponse: AccountServiceAsync.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    private val verificationSessions: VerificationSessionServiceAsync by lazy {
        VerificationSessionServiceAsyncImpl(clientOptions)
    }

    private val transactions: TransactionServiceAsync by lazy {
        TransactionServiceAsyncImpl(clientOptions)
    }

    private val cardBrands: CardBrandServiceAsync by lazy { CardBrandServiceAsyncImpl(clientOptions) }

    override fun withRawResponse(): AccountServiceAsync.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): AccountServiceAsync {
        // The modifier edits a builder seeded from the current options, and the result feeds a new
        // instance. Children already cached on this instance keep the old options.
        val builder = clientOptions.toBuilder()
        modifier.accept(builder)
        return AccountServiceAsyncImpl(builder.build())
    }

    override fun verificationSessions(): VerificationSessionServiceAsync = verificationSessions

    override fun transactions(): TransactionServiceAsync = transactions

    override fun cardBrands(): CardBrandServiceAsync = cardBrands

    /**
     * Mirrors the outer class, but each child is the raw-response variant. Its withOptions
     * likewise returns a new view instead of changing this one.
     */
    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        AccountServiceAsync.WithRawResponse {

        private val verificationSessions: VerificationSessionServiceAsync.WithRawResponse by lazy {
            VerificationSessionServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val transactions: TransactionServiceAsync.WithRawResponse by lazy {
            TransactionServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val cardBrands: CardBrandServiceAsync.WithRawResponse by lazy {
            CardBrandServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): AccountServiceAsync.WithRawResponse {
            val builder = clientOptions.toBuilder()
            modifier.accept(builder)
            return WithRawResponseImpl(builder.build())
        }

        override fun verificationSessions(): VerificationSessionServiceAsync.WithRawResponse =
            verificationSessions

        override fun transactions(): TransactionServiceAsync.WithRawResponse = transactions

        override fun cardBrands(): CardBrandServiceAsync.WithRawResponse = cardBrands
    }
}

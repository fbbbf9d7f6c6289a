/*
 * Implements the auth service: one client options value is shared by four child services, each
 * built lazily on first access. A raw-response view builds the matching raw-response children from
 * the same options. Accessors only return the cached objects, so repeated calls give the same
 * instance. Options change only when withOptions creates a new service; this one is never mutated.
 */
package com.lorlevik.api.services.async.elements

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.async.elements.auth.AccountServiceAsync
import com.lorlevik.api.services.async.elements.auth.AccountServiceAsyncImpl
import com.lorlevik.api.services.async.elements.auth.AccountsWithUpdatableNumberServiceAsync
import com.lorlevik.api.services.async.elements.auth.AccountsWithUpdatableNumberServiceAsyncImpl
import com.lorlevik.api.services.async.elements.auth.EntityServiceAsync
import com.lorlevik.api.services.async.elements.auth.EntityServiceAsyncImpl
import com.lorlevik.api.services.async.elements.auth.MortgagesWithMissingAddressServiceAsync
import com.lorlevik.api.services.async.elements.auth.MortgagesWithMissingAddressServiceAsyncImpl
import java.util.function.Consumer

class AuthServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) :
    AuthServiceAsync {

    /**
     * Default lazy mode is synchronized, so concurrent first calls still produce a single
     * instance, and children that are never requested are never created.
     */
    private val withRawResponse: AuthServiceAsync.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    private val entities: EntityServiceAsync by lazy { EntityServiceAsyncImpl(clientOptions) }

    private val accounts: AccountServiceAsync by lazy { AccountServiceAsyncImpl(clientOptions) }

    private val mortgagesWithMissingAddress: MortgagesWithMissingAddressServiceAsync by lazy {
        MortgagesWithMissingAddressServiceAsyncImpl(clientOptions)
    }

    private val accountsWithUpdatableNumbers: AccountsWithUpdatableNumberServiceAsync by lazy {
        AccountsWithUpdatableNumberServiceAsyncImpl(clientOptions)
    }

    override fun withRawResponse(): AuthServiceAsync.WithRawResponse = withRawResponse

    /**
     * apply runs the consumer with the builder as receiver and returns that same builder, so build
     * sees the caller's changes. Lazily cached children of this instance are not carried over; the
     * new instance creates its own from the new options.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): AuthServiceAsync =
        AuthServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun entities(): EntityServiceAsync = entities

    override fun accounts(): AccountServiceAsync = accounts

    override fun mortgagesWithMissingAddress(): MortgagesWithMissingAddressServiceAsync =
        mortgagesWithMissingAddress

    override fun accountsWithUpdatableNumbers(): AccountsWithUpdatableNumberServiceAsync =
        accountsWithUpdatableNumbers

    /**
     * This is the raw-response counterpart. Its children are separate objects from those in the
     * outer class, so the two views never share a child instance even when their options are
     * equal.
     */
    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        AuthServiceAsync.WithRawResponse {

        private val entities: EntityServiceAsync.WithRawResponse by lazy {
            EntityServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val accounts: AccountServiceAsync.WithRawResponse by lazy {
            AccountServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val mortgagesWithMissingAddress:
            MortgagesWithMissingAddressServiceAsync.WithRawResponse by lazy {
            MortgagesWithMissingAddressServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val accountsWithUpdatableNumbers:
            AccountsWithUpdatableNumberServiceAsync.WithRawResponse by lazy {
            AccountsWithUpdatableNumberServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        /**
         * Returns a new raw view rather than a new outer service, so callers stay in raw-response
         * mode after changing options.
         */
        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): AuthServiceAsync.WithRawResponse =
            AuthServiceAsyncImpl.WithRawResponseImpl(
                clientOptions.toBuilder().apply(modifier::accept).build()
            )

        override fun entities(): EntityServiceAsync.WithRawResponse = entities

        override fun accounts(): AccountServiceAsync.WithRawResponse = accounts

        override fun mortgagesWithMissingAddress():
            MortgagesWithMissingAddressServiceAsync.WithRawResponse =
            mortgagesWithMissingAddress

        override fun accountsWithUpdatableNumbers():
            AccountsWithUpdatableNumberServiceAsync.WithRawResponse =
            accountsWithUpdatableNumbers
    }
}

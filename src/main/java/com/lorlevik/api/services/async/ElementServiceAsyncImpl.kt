/*
 * Groups fourteen asynchronous sub-services under one entry point, each built from the
 * ClientOptions this instance was created with. Every sub-service, and the raw-response view, is
 * created on first request through a Kotlin lazy delegate and then reused, so repeated calls to
 * one accessor return the same object. withOptions does not reassign this instance's fields; it
 * builds a fresh instance from a modified options builder, whose sub-services are then created
 * anew. WithRawResponseImpl mirrors the same layout but hands out each sub-service's raw-response
 * variant instead.
 */
package com.lorlevik.api.services.async

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.async.elements.AccountServiceAsync
import com.lorlevik.api.services.async.elements.AccountServiceAsyncImpl
import com.lorlevik.api.services.async.elements.AccountVerificationServiceAsync
import com.lorlevik.api.services.async.elements.AccountVerificationServiceAsyncImpl
import com.lorlevik.api.services.async.elements.AuthServiceAsync
import com.lorlevik.api.services.async.elements.AuthServiceAsyncImpl
import com.lorlevik.api.services.async.elements.BalanceTransferServiceAsync
import com.lorlevik.api.services.async.elements.BalanceTransferServiceAsyncImpl
import com.lorlevik.api.services.async.elements.ConfigServiceAsync
import com.lorlevik.api.services.async.elements.ConfigServiceAsyncImpl
import com.lorlevik.api.services.async.elements.ConnectServiceAsync
import com.lorlevik.api.services.async.elements.ConnectServiceAsyncImpl
import com.lorlevik.api.services.async.elements.EntityServiceAsync
import com.lorlevik.api.services.async.elements.EntityServiceAsyncImpl
import com.lorlevik.api.services.async.elements.EventServiceAsync
import com.lorlevik.api.services.async.elements.EventServiceAsyncImpl
import com.lorlevik.api.services.async.elements.LinkServiceAsync
import com.lorlevik.api.services.async.elements.LinkServiceAsyncImpl
import com.lorlevik.api.services.async.elements.MerchantServiceAsync
import com.lorlevik.api.services.async.elements.MerchantServiceAsyncImpl
import com.lorlevik.api.services.async.elements.MerchantsParentServiceAsync
import com.lorlevik.api.services.async.elements.MerchantsParentServiceAsyncImpl
import com.lorlevik.api.services.async.elements.SessionServiceAsync
import com.lorlevik.api.services.async.elements.SessionServiceAsyncImpl
import com.lorlevik.api.services.async.elements.TokenServiceAsync
import com.lorlevik.api.services.async.elements.TokenServiceAsyncImpl
import com.lorlevik.api.services.async.elements.TransferServiceAsync
import com.lorlevik.api.services.async.elements.TransferServiceAsyncImpl
import java.util.function.Consumer

/**
 * The constructor is internal, so only code in this module can create an instance; clientOptions
 * is the single source of configuration handed to every sub-service below.
 */
class ElementServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) :
    ElementServiceAsync {

    /**
     * Built on the first call to withRawResponse() and kept afterwards; it receives the same
     * clientOptions as the sub-services below, so both views are configured alike.
     */
    private val withRawResponse: ElementServiceAsync.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first calls from several threads
     * still build only one EventServiceAsyncImpl; the same holds for every sub-service field that
     * follows.
     */
    private val events: EventServiceAsync by lazy { EventServiceAsyncImpl(clientOptions) }

    private val config: ConfigServiceAsync by lazy { ConfigServiceAsyncImpl(clientOptions) }

    private val token: TokenServiceAsync by lazy { TokenServiceAsyncImpl(clientOptions) }

    private val merchants: MerchantServiceAsync by lazy { MerchantServiceAsyncImpl(clientOptions) }

    /**
     * Nothing is constructed here until merchantsParents() is called, so groups a caller never
     * touches cost nothing.
     */
    private val merchantsParents: MerchantsParentServiceAsync by lazy {
        MerchantsParentServiceAsyncImpl(clientOptions)
    }

    private val connect: ConnectServiceAsync by lazy { ConnectServiceAsyncImpl(clientOptions) }

    private val accountVerification: AccountVerificationServiceAsync by lazy {
        AccountVerificationServiceAsyncImpl(clientOptions)
    }

    private val balanceTransfer: BalanceTransferServiceAsync by lazy {
        BalanceTransferServiceAsyncImpl(clientOptions)
    }

    private val accounts: AccountServiceAsync by lazy { AccountServiceAsyncImpl(clientOptions) }

    private val link: LinkServiceAsync by lazy { LinkServiceAsyncImpl(clientOptions) }

    private val auth: AuthServiceAsync by lazy { AuthServiceAsyncImpl(clientOptions) }

    private val entities: EntityServiceAsync by lazy { EntityServiceAsyncImpl(clientOptions) }

    private val transfer: TransferServiceAsync by lazy { TransferServiceAsyncImpl(clientOptions) }

    private val sessions: SessionServiceAsync by lazy { SessionServiceAsyncImpl(clientOptions) }

    /**
     * Returns the cached view rather than a new one; calling withOptions on that view yields
     * another raw-response view, not an instance of this class.
     */
    override fun withRawResponse(): ElementServiceAsync.WithRawResponse = withRawResponse

    /**
     * Trace: toBuilder() seeds a builder with the current settings, modifier::accept edits that
     * builder, and build() produces the options for a new ElementServiceAsyncImpl. The new
     * instance starts with every lazy field unset, so it shares none of this instance's cached
     * sub-services, and sub-services already created here keep the options they were built with.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): ElementServiceAsync =
        ElementServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * Each accessor returns the lazily cached instance, so callers may keep the result or call the
     * accessor again and receive the same object.
     */
    override fun events(): EventServiceAsync = events

    override fun config(): ConfigServiceAsync = config

    override fun token(): TokenServiceAsync = token

    override fun merchants(): MerchantServiceAsync = merchants

    override fun merchantsParents(): MerchantsParentServiceAsync = merchantsParents

    override fun connect(): ConnectServiceAsync = connect

    override fun accountVerification(): AccountVerificationServiceAsync = accountVerification

    override fun balanceTransfer(): BalanceTransferServiceAsync = balanceTransfer

    override fun accounts(): AccountServiceAsync = accounts

    override fun link(): LinkServiceAsync = link

    override fun auth(): AuthServiceAsync = auth

    override fun entities(): EntityServiceAsync = entities

    override fun transfer(): TransferServiceAsync = transfer

    override fun sessions(): SessionServiceAsync = sessions

    /**
     * Parallel view whose accessors return each sub-service's WithRawResponse variant. It is a
     * separate set of objects from the outer class's sub-services, built only from the
     * clientOptions passed to this constructor.
     */
    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        ElementServiceAsync.WithRawResponse {

        /**
         * Lazy in the same way as the outer fields: the raw-response sub-service is created on
         * first use and shared by later calls to events().
         */
        private val events: EventServiceAsync.WithRawResponse by lazy {
            EventServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val config: ConfigServiceAsync.WithRawResponse by lazy {
            ConfigServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val token: TokenServiceAsync.WithRawResponse by lazy {
            TokenServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val merchants: MerchantServiceAsync.WithRawResponse by lazy {
            MerchantServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val merchantsParents: MerchantsParentServiceAsync.WithRawResponse by lazy {
            MerchantsParentServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val connect: ConnectServiceAsync.WithRawResponse by lazy {
            ConnectServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val accountVerification: AccountVerificationServiceAsync.WithRawResponse by lazy {
            AccountVerificationServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val balanceTransfer: BalanceTransferServiceAsync.WithRawResponse by lazy {
            BalanceTransferServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val accounts: AccountServiceAsync.WithRawResponse by lazy {
            AccountServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val link: LinkServiceAsync.WithRawResponse by lazy {
            LinkServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val auth: AuthServiceAsync.WithRawResponse by lazy {
            AuthServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val entities: EntityServiceAsync.WithRawResponse by lazy {
            EntityServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val transfer: TransferServiceAsync.WithRawResponse by lazy {
            TransferServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val sessions: SessionServiceAsync.WithRawResponse by lazy {
            SessionServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        /**
         * Returns a WithRawResponseImpl rather than an ElementServiceAsyncImpl, so a caller who
         * changes options stays in the raw-response view. The new view has its own unset lazy
         * fields, so its sub-services are built from the modified options.
         */
        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>,
        ): ElementServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        /**
         * Like the outer accessors, each of these returns one cached object per
         * WithRawResponseImpl instance.
         */
        override fun events(): EventServiceAsync.WithRawResponse = events

        override fun config(): ConfigServiceAsync.WithRawResponse = config

        override fun token(): TokenServiceAsync.WithRawResponse = token

        override fun merchants(): MerchantServiceAsync.WithRawResponse = merchants

        override fun merchantsParents(): MerchantsParentServiceAsync.WithRawResponse =
            merchantsParents

        override fun connect(): ConnectServiceAsync.WithRawResponse = connect

        override fun accountVerification(): AccountVerificationServiceAsync.WithRawResponse =
            accountVerification

        override fun balanceTransfer(): BalanceTransferServiceAsync.WithRawResponse =
            balanceTransfer

        override fun accounts(): AccountServiceAsync.WithRawResponse = accounts

        override fun link(): LinkServiceAsync.WithRawResponse = link

        override fun auth(): AuthServiceAsync.WithRawResponse = auth

        override fun entities(): EntityServiceAsync.WithRawResponse = entities

        override fun transfer(): TransferServiceAsync.WithRawResponse = transfer

        /**
         * A new sub-service group needs a lazy field and an accessor both here and in the outer
         * class before both views can expose it.
         */
        override fun sessions(): SessionServiceAsync.WithRawResponse = sessions
    }
}

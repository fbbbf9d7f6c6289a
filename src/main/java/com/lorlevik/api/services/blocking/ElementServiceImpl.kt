/*
 * Collects a fixed set of blocking sub-services under one entry point, and each one is built from
 * the same ClientOptions. Every sub-service is created lazily on first access and reused for the
 * life of the instance that owns it. A parallel WithRawResponse view mirrors the same accessors
 * but hands out the raw-response variant of each sub-service. withOptions never alters an existing
 * instance. It builds new options from a modified builder and returns a fresh object, whose
 * sub-services are then built again from those options.
 */
package com.lorlevik.api.services.blocking

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.blocking.elements.AccountVerificationService
import com.lorlevik.api.services.blocking.elements.AccountVerificationServiceImpl
import com.lorlevik.api.services.blocking.elements.AuthService
import com.lorlevik.api.services.blocking.elements.AuthServiceImpl
import com.lorlevik.api.services.blocking.elements.BalanceTransferService
import com.lorlevik.api.services.blocking.elements.BalanceTransferServiceImpl
import com.lorlevik.api.services.blocking.elements.ConfigService
import com.lorlevik.api.services.blocking.elements.ConfigServiceImpl
import com.lorlevik.api.services.blocking.elements.ConnectService
import com.lorlevik.api.services.blocking.elements.ConnectServiceImpl
import com.lorlevik.api.services.blocking.elements.LinkService
import com.lorlevik.api.services.blocking.elements.LinkServiceImpl
import com.lorlevik.api.services.blocking.elements.MerchantsParentService
import com.lorlevik.api.services.blocking.elements.MerchantsParentServiceImpl
import com.lorlevik.api.services.blocking.elements.SessionService
import com.lorlevik.api.services.blocking.elements.SessionServiceImpl
import com.lorlevik.api.services.blocking.elements.TokenService
import com.lorlevik.api.services.blocking.elements.TokenServiceImpl
import com.lorlevik.api.services.blocking.elements.TransferService
import com.lorlevik.api.services.blocking.elements.TransferServiceImpl
import java.util.function.Consumer

/**
 * Holds clientOptions unchanged and passes it as is to every sub-service it creates. Any change to
 * the options therefore means building a new instance through withOptions.
 */
class ElementServiceImpl(private val clientOptions: ClientOptions) : ElementService {

    /**
     * Built on the first withRawResponse() call and returned unchanged afterwards. It shares this
     * instance's clientOptions, so a withOptions call on the returned view cannot affect this
     * service.
     */
    private val withRawResponse: ElementService.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first calls still construct only
     * one EventServiceImpl. The same holds for every lazy property below.
     */
    private val events: com.lorlevik.api.services.blocking.elements.EventService by lazy {
        com.lorlevik.api.services.blocking.elements.EventServiceImpl(clientOptions)
    }

    private val config: ConfigService by lazy { ConfigServiceImpl(clientOptions) }

    private val token: TokenService by lazy { TokenServiceImpl(clientOptions) }

    private val merchants: com.lorlevik.api.services.blocking.elements.MerchantService by lazy {
        com.lorlevik.api.services.blocking.elements.MerchantServiceImpl(clientOptions)
    }

    private val merchantsParents: MerchantsParentService by lazy {
        MerchantsParentServiceImpl(clientOptions)
    }

    private val connect: ConnectService by lazy { ConnectServiceImpl(clientOptions) }

    private val accountVerification: AccountVerificationService by lazy {
        AccountVerificationServiceImpl(clientOptions)
    }

    private val balanceTransfer: BalanceTransferService by lazy {
        BalanceTransferServiceImpl(clientOptions)
    }

    private val accounts: com.lorlevik.api.services.blocking.elements.AccountService by lazy {
        com.lorlevik.api.services.blocking.elements.AccountServiceImpl(clientOptions)
    }

    private val link: LinkService by lazy { LinkServiceImpl(clientOptions) }

    private val auth: AuthService by lazy { AuthServiceImpl(clientOptions) }

    private val entities: com.lorlevik.api.services.blocking.elements.EntityService by lazy {
        com.lorlevik.api.services.blocking.elements.EntityServiceImpl(clientOptions)
    }

    private val transfer: TransferService by lazy { TransferServiceImpl(clientOptions) }

    private val sessions: SessionService by lazy { SessionServiceImpl(clientOptions) }

    /**
     * Returns the cached view, so repeated calls yield the same object rather than a new one each
     * time.
     */
    override fun withRawResponse(): ElementService.WithRawResponse = withRawResponse

    /**
     * Example: a caller passing a modifier that changes one setting gets a new ElementServiceImpl.
     * The original keeps its options and its already-built sub-services. The new instance shares
     * none of them and builds its own on first access.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): ElementService {
        // The builder is obtained from the current options, so the modifier edits a builder rather
        // than this instance's clientOptions field.
        val builder = clientOptions.toBuilder()
        // The modifier runs before build(). If it throws, the exception propagates, no new
        // instance is created and this one is left as it was.
        modifier.accept(builder)
        return ElementServiceImpl(builder.build())
    }

    /**
     * Each accessor from here down returns its lazily cached sub-service, so only the first call
     * per accessor constructs anything.
     */
    override fun events(): com.lorlevik.api.services.blocking.elements.EventService = events

    override fun config(): ConfigService = config

    override fun token(): TokenService = token

    override fun merchants(): com.lorlevik.api.services.blocking.elements.MerchantService =
        merchants

    override fun merchantsParents(): MerchantsParentService = merchantsParents

    override fun connect(): ConnectService = connect

    override fun accountVerification(): AccountVerificationService = accountVerification

    override fun balanceTransfer(): BalanceTransferService = balanceTransfer

    /**
     * Like events, merchants and entities, this accessor names its type with a fully qualified
     * name instead of an import. The returned object still comes from the lazy property above.
     */
    override fun accounts(): com.lorlevik.api.services.blocking.elements.AccountService = accounts

    override fun link(): LinkService = link

    override fun auth(): AuthService = auth

    override fun entities(): com.lorlevik.api.services.blocking.elements.EntityService = entities

    override fun transfer(): TransferService = transfer

    override fun sessions(): SessionService = sessions

    /**
     * Mirrors the outer class one to one. Each property builds the nested WithRawResponseImpl of
     * the matching sub-service from this view's own clientOptions, rather than wrapping the outer
     * class's non-raw instances.
     */
    class WithRawResponseImpl(private val clientOptions: ClientOptions) :
        ElementService.WithRawResponse {

        /**
         * Same lazy and synchronized construction as the outer properties. No raw-response
         * sub-service exists until its accessor is first called.
         */
        private val events:
            com.lorlevik.api.services.blocking.elements.EventService.WithRawResponse by lazy {
            com.lorlevik.api.services.blocking.elements.EventServiceImpl.WithRawResponseImpl(
                clientOptions
            )
        }

        private val config: ConfigService.WithRawResponse by lazy {
            ConfigServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val token: TokenService.WithRawResponse by lazy {
            TokenServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val merchants:
            com.lorlevik.api.services.blocking.elements.MerchantService.WithRawResponse by lazy {
            com.lorlevik.api.services.blocking.elements.MerchantServiceImpl.WithRawResponseImpl(
                clientOptions
            )
        }

        private val merchantsParents: MerchantsParentService.WithRawResponse by lazy {
            MerchantsParentServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val connect: ConnectService.WithRawResponse by lazy {
            ConnectServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val accountVerification: AccountVerificationService.WithRawResponse by lazy {
            AccountVerificationServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val balanceTransfer: BalanceTransferService.WithRawResponse by lazy {
            BalanceTransferServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val accounts:
            com.lorlevik.api.services.blocking.elements.AccountService.WithRawResponse by lazy {
            com.lorlevik.api.services.blocking.elements.AccountServiceImpl.WithRawResponseImpl(
                clientOptions
            )
        }

        private val link: LinkService.WithRawResponse by lazy {
            LinkServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val auth: AuthService.WithRawResponse by lazy {
            AuthServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val entities:
            com.lorlevik.api.services.blocking.elements.EntityService.WithRawResponse by lazy {
            com.lorlevik.api.services.blocking.elements.EntityServiceImpl.WithRawResponseImpl(
                clientOptions
            )
        }

        private val transfer: TransferService.WithRawResponse by lazy {
            TransferServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val sessions: SessionService.WithRawResponse by lazy {
            SessionServiceImpl.WithRawResponseImpl(clientOptions)
        }

        /**
         * Returns a new raw-response view only, not a full ElementServiceImpl. A caller who needs
         * the non-raw services with the modified options must call withOptions on the outer
         * service instead.
         */
        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): ElementService.WithRawResponse {
            // As in the outer withOptions, this view's clientOptions is never mutated. The
            // modifier works on a builder, and the result goes to a new WithRawResponseImpl.
            val builder = clientOptions.toBuilder()
            modifier.accept(builder)
            return WithRawResponseImpl(builder.build())
        }

        /**
         * This accessor and the ones that follow return the cached raw-response sub-service, so
         * repeated calls on the same view give the same object.
         */
        override fun events():
            com.lorlevik.api.services.blocking.elements.EventService.WithRawResponse = events

        override fun config(): ConfigService.WithRawResponse = config

        override fun token(): TokenService.WithRawResponse = token

        override fun merchants():
            com.lorlevik.api.services.blocking.elements.MerchantService.WithRawResponse = merchants

        override fun merchantsParents(): MerchantsParentService.WithRawResponse = merchantsParents

        override fun connect(): ConnectService.WithRawResponse = connect

        /**
         * Built on first call from this view's clientOptions, independently of the outer
         * accountVerification property.
         */
        override fun accountVerification(): AccountVerificationService.WithRawResponse =
            accountVerification

        override fun balanceTransfer(): BalanceTransferService.WithRawResponse = balanceTransfer

        override fun accounts():
            com.lorlevik.api.services.blocking.elements.AccountService.WithRawResponse = accounts

        override fun link(): LinkService.WithRawResponse = link

        override fun auth(): AuthService.WithRawResponse = auth

        override fun entities():
            com.lorlevik.api.services.blocking.elements.EntityService.WithRawResponse = entities

        /**
         * Like every accessor in this view, it ignores any options set through the outer service's
         * withOptions after this view was created, because it only sees the clientOptions passed
         * to its own constructor.
         */
        override fun transfer(): TransferService.WithRawResponse = transfer

        /**
         * If this is the first call, the lazy property constructs the SessionServiceImpl
         * raw-response view now. Later calls reuse it.
         */
        override fun sessions(): SessionService.WithRawResponse = sessions
    }
}

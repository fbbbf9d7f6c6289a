/*
 * Serves the account branch of the simulate API by handing out sub-services for verification
 * sessions, transactions and card brands, all built from this object's ClientOptions. Each
 * sub-service is created on first request, then cached and returned on every later call. Options
 * are never changed in place: withOptions edits a copy and wraps it in a new instance whose
 * sub-services are not yet built. The nested raw-response class repeats this pattern for
 * raw-response views.
 */
package com.lorlevik.api.services.blocking.simulate

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.blocking.simulate.accounts.CardBrandService
import com.lorlevik.api.services.blocking.simulate.accounts.CardBrandServiceImpl
import com.lorlevik.api.services.blocking.simulate.accounts.TransactionService
import com.lorlevik.api.services.blocking.simulate.accounts.TransactionServiceImpl
import com.lorlevik.api.services.blocking.simulate.accounts.VerificationSessionService
import com.lorlevik.api.services.blocking.simulate.accounts.VerificationSessionServiceImpl
import java.util.function.Consumer

/**
 * clientOptions is the only state, and every child receives this same object, so they all share
 * one configuration.
 */
class AccountServiceImpl constructor(private val clientOptions: ClientOptions) : AccountService {

    /**
     * Kotlin's lazy uses synchronized initialization by default, so concurrent first calls still
     * build only one view.
     */
    private val withRawResponse: AccountService.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    private val verificationSessions: VerificationSessionService by lazy {
        VerificationSessionServiceImpl(clientOptions)
    }

    private val transactions: TransactionService by lazy { TransactionServiceImpl(clientOptions) }

    private val cardBrands: CardBrandService by lazy { CardBrandServiceImpl(clientOptions) }

    override fun withRawResponse(): AccountService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): AccountService {
        // toBuilder gives a separate builder for the modifier to edit, so its changes reach only
        // the returned instance. This instance and any children it has already handed out keep the
        // old options.
        val builder = clientOptions.toBuilder()
        modifier.accept(builder)
        return AccountServiceImpl(builder.build())
    }

    override fun verificationSessions(): VerificationSessionService = verificationSessions

    override fun transactions(): TransactionService = transactions

    override fun cardBrands(): CardBrandService = cardBrands

    /**
     * This class is built from the same options as its plain counterpart, so both sides of one
     * service share a configuration.
     */
    class WithRawResponseImpl constructor(private val clientOptions: ClientOptions) :
        AccountService.WithRawResponse {

        private val verificationSessions: VerificationSessionService.WithRawResponse by lazy {
            VerificationSessionServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val transactions: TransactionService.WithRawResponse by lazy {
            TransactionServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val cardBrands: CardBrandService.WithRawResponse by lazy {
            CardBrandServiceImpl.WithRawResponseImpl(clientOptions)
        }

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): AccountService.WithRawResponse {
            val builder = clientOptions.toBuilder()
            modifier.accept(builder)
            return WithRawResponseImpl(builder.build())
        }

        override fun verificationSessions(): VerificationSessionService.WithRawResponse =
            verificationSessions

        override fun transactions(): TransactionService.WithRawResponse = transactions

        override fun cardBrands(): CardBrandService.WithRawResponse = cardBrands
    }
}

/*
 * Implements the account verification service by keeping one ClientOptions and building the AVF
 * session service from it on first request. withOptions copies those options through a builder,
 * applies the caller's modifier and wraps the result in a new instance, so the current one keeps
 * its settings. The nested raw-response class follows the same pattern for raw HTTP views.
 */
package com.lorlevik.api.services.blocking.elements

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.blocking.elements.accountverification.AvfSessionService
import com.lorlevik.api.services.blocking.elements.accountverification.AvfSessionServiceImpl
import java.util.function.Consumer

class AccountVerificationServiceImpl
internal constructor(
    private val clientOptions: ClientOptions,
) : AccountVerificationService {

    // Created lazily on first call; later calls return the same cached instance.
    private val withRawResponse: AccountVerificationService.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    private val avfSessions: AvfSessionService by lazy { AvfSessionServiceImpl(clientOptions) }

    override fun avfSessions(): AvfSessionService = avfSessions

    override fun withRawResponse(): AccountVerificationService.WithRawResponse = withRawResponse

    // Lazily cached children are not carried over, so the new instance rebuilds them with the
    // modified options.
    override fun withOptions(
        modifier: Consumer<ClientOptions.Builder>
    ): AccountVerificationService =
        AccountVerificationServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    class WithRawResponseImpl
    internal constructor(
        private val clientOptions: ClientOptions,
    ) : AccountVerificationService.WithRawResponse {

        private val avfSessions: AvfSessionService.WithRawResponse by lazy {
            AvfSessionServiceImpl.WithRawResponseImpl(clientOptions)
        }

        override fun avfSessions(): AvfSessionService.WithRawResponse = avfSessions

        // Returns a raw-response view built from modified options; this view's cached child is not
        // reused.
        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): AccountVerificationService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())
    }
}

/*
 * Groups the verification-session simulation services by exposing a nested amounts service, plus a
 * raw-response view that exposes the raw amounts view. Each child is created lazily from this
 * instance's ClientOptions. withOptions builds a new parent, so its children pick up the modified
 * options.
 */
package com.lorlevik.api.services.blocking.simulate.accounts

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.blocking.simulate.accounts.verificationsessions.AmountService
import com.lorlevik.api.services.blocking.simulate.accounts.verificationsessions.AmountServiceImpl
import java.util.function.Consumer

class VerificationSessionServiceImpl internal constructor(private val clientOptions: ClientOptions) :
    VerificationSessionService {

    private val withRawResponse: VerificationSessionService.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    /**
     * Created on first access with the same options as this service and then returned on every
     * call.
     */
    private val amounts: AmountService by lazy { AmountServiceImpl(clientOptions) }

    override fun withRawResponse(): VerificationSessionService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): VerificationSessionService =
        VerificationSessionServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun amounts(): AmountService = amounts

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        VerificationSessionService.WithRawResponse {

        /**
         * The raw view builds its own AmountServiceImpl.WithRawResponseImpl from its options
         * instead of going through the non-raw amounts service.
         */
        private val amounts: AmountService.WithRawResponse by lazy {
            AmountServiceImpl.WithRawResponseImpl(clientOptions)
        }

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): VerificationSessionService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun amounts(): AmountService.WithRawResponse = amounts
    }
}

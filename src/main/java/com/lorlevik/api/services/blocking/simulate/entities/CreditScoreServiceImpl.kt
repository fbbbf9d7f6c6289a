/*
 * Provides the blocking credit-score simulation service with only its configuration plumbing: a
 * raw view created lazily from the same ClientOptions, and withOptions, which returns a new
 * service over options rebuilt by the modifier.
 */
package com.lorlevik.api.services.blocking.simulate.entities

import com.lorlevik.api.core.ClientOptions
import java.util.function.Consumer

class CreditScoreServiceImpl internal constructor(private val clientOptions: ClientOptions) :
    CreditScoreService {

    private val withRawResponse: CreditScoreService.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    override fun withRawResponse(): CreditScoreService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): CreditScoreService =
        CreditScoreServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * It declares no request methods; the options are kept only so that withOptions can build a
     * modified copy.
     */
    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        CreditScoreService.WithRawResponse {

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): CreditScoreService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())
    }
}

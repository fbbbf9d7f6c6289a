/*
 * Backs the async credit-score simulation service with a lazily created raw-response view; both
 * carry the same ClientOptions value.
 */
package com.lorlevik.api.services.async.simulate.entities

import com.lorlevik.api.core.ClientOptions
import java.util.function.Consumer

class CreditScoreServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) :
    CreditScoreServiceAsync {

    private val withRawResponse: CreditScoreServiceAsync.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    override fun withRawResponse(): CreditScoreServiceAsync.WithRawResponse = withRawResponse

    /**
     * Each call yields a new service with empty lazies, so its raw view will be built from the
     * modified options rather than the current ones.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): CreditScoreServiceAsync =
        CreditScoreServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        CreditScoreServiceAsync.WithRawResponse {

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): CreditScoreServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())
    }
}

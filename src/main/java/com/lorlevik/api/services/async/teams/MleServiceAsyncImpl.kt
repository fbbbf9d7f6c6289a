/*
 * Exposes the Mle service's public-key sub-service in a normal form and a raw-response form, each
 * created lazily from the same client options. withOptions applies the modifier to a copy from
 * toBuilder and wraps it in a fresh service instead of changing this one.
 */
package com.lorlevik.api.services.async.teams

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.async.teams.mle.PublicKeyServiceAsync
import com.lorlevik.api.services.async.teams.mle.PublicKeyServiceAsyncImpl
import java.util.function.Consumer

class MleServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) :
    MleServiceAsync {

    /**
     * Created on first use, then returned by every later call to withRawResponse.
     */
    private val withRawResponse: MleServiceAsync.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    private val publicKeys: PublicKeyServiceAsync by lazy {
        PublicKeyServiceAsyncImpl(clientOptions)
    }

    override fun withRawResponse(): MleServiceAsync.WithRawResponse = withRawResponse

    /**
     * The new instance lazily rebuilds its sub-services from the modified options rather than
     * sharing this one's.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): MleServiceAsync =
        MleServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun publicKeys(): PublicKeyServiceAsync = publicKeys

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        MleServiceAsync.WithRawResponse {

        private val publicKeys: PublicKeyServiceAsync.WithRawResponse by lazy {
            PublicKeyServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        /**
         * Same copy-and-rebuild as the outer withOptions, giving another raw-response view.
         */
        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): MleServiceAsync.WithRawResponse =
            MleServiceAsyncImpl.WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun publicKeys(): PublicKeyServiceAsync.WithRawResponse = publicKeys
    }
}

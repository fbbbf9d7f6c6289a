/*
 * Implements the async default-encryption-key service for teams and pairs it with a raw-response
 * view, created on first use from the same ClientOptions value. Neither object has child services,
 * and withOptions on each returns a new object of its own kind.
 */
package com.lorlevik.api.services.async.teams

import com.lorlevik.api.core.ClientOptions
import java.util.function.Consumer

class DefaultEncryptionKeyServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) :
    DefaultEncryptionKeyServiceAsync {

    private val withRawResponse: DefaultEncryptionKeyServiceAsync.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    override fun withRawResponse(): DefaultEncryptionKeyServiceAsync.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): DefaultEncryptionKeyServiceAsync =
        DefaultEncryptionKeyServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        DefaultEncryptionKeyServiceAsync.WithRawResponse {

        // Applies the modifier to a builder of this view's options and wraps the result in a new
        // raw view.
        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): DefaultEncryptionKeyServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())
    }
}

/*
 * Implements the async account auth service. One ClientOptions value feeds two lazily built
 * objects: a raw-response view and a consent child. The raw view has the same shape and holds the
 * raw form of consent, so consent() returns the plain or the raw child depending on which side it
 * is called on. withOptions on either side returns a new instance whose lazies start empty, so
 * that instance builds its children from the modified options.
 */
package com.lorlevik.api.services.async.elements.auth

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.async.elements.auth.accounts.ConsentServiceAsync
import com.lorlevik.api.services.async.elements.auth.accounts.ConsentServiceAsyncImpl
import java.util.function.Consumer

class AccountServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : AccountServiceAsync {

    private val withRawResponse: AccountServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    private val consent: ConsentServiceAsync by lazy { ConsentServiceAsyncImpl(clientOptions) }

    override fun withRawResponse(): AccountServiceAsync.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): AccountServiceAsync =
        AccountServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun consent(): ConsentServiceAsync = consent

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        AccountServiceAsync.WithRawResponse {

        private val consent: ConsentServiceAsync.WithRawResponse by lazy {
            ConsentServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): AccountServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun consent(): ConsentServiceAsync.WithRawResponse = consent
    }
}

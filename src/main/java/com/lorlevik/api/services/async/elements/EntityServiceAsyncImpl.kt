/*
 * Builds the async entity service from one set of client options and exposes a single child, me,
 * in both plain and raw-response forms. The plain service and its raw view each create their me
 * child lazily from those same options. withOptions on either side returns a fresh instance whose
 * lazies start empty, so its children are built from the modified options.
 */
package com.lorlevik.api.services.async.elements

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.async.elements.entities.MeServiceAsync
import com.lorlevik.api.services.async.elements.entities.MeServiceAsyncImpl
import java.util.function.Consumer

class EntityServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : EntityServiceAsync {

    private val withRawResponse: EntityServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    private val me: MeServiceAsync by lazy { MeServiceAsyncImpl(clientOptions) }

    override fun withRawResponse(): EntityServiceAsync.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): EntityServiceAsync =
        EntityServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun me(): MeServiceAsync = me

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        EntityServiceAsync.WithRawResponse {

        /**
         * The raw view holds the raw form of me, so a chain begun with withRawResponse() stays raw
         * when it reaches me().
         */
        private val me: MeServiceAsync.WithRawResponse by lazy {
            MeServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): EntityServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun me(): MeServiceAsync.WithRawResponse = me
    }
}

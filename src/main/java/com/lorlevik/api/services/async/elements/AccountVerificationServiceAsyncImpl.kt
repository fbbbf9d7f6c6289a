/*
 * Implements the account verification service by holding one client options value and passing it
 * to child services that are created on first use. The normal view and its raw-response view each
 * build their own child from the same options. withOptions never alters an instance; it builds a
 * new one whose children are created afresh.
 */
package com.lorlevik.api.services.async.elements

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.async.elements.accountverification.AvfSessionServiceAsync
import com.lorlevik.api.services.async.elements.accountverification.AvfSessionServiceAsyncImpl
import java.util.function.Consumer

class AccountVerificationServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : AccountVerificationServiceAsync {

    /**
     * lazy uses its default synchronized mode, so each child is built at most once per instance,
     * and every call returns that same object.
     */
    private val withRawResponse: AccountVerificationServiceAsync.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    private val avfSessions: AvfSessionServiceAsync by lazy {
        AvfSessionServiceAsyncImpl(clientOptions)
    }

    override fun withRawResponse(): AccountVerificationServiceAsync.WithRawResponse = withRawResponse

    /**
     * Children already handed out by this instance keep the old options; only the returned
     * instance and its new children see the change.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): AccountVerificationServiceAsync =
        AccountVerificationServiceAsyncImpl(clientOptions.toBuilder().also(modifier::accept).build())

    override fun avfSessions(): AvfSessionServiceAsync = avfSessions

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) : AccountVerificationServiceAsync.WithRawResponse {

        private val avfSessions: AvfSessionServiceAsync.WithRawResponse by lazy {
            AvfSessionServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): AccountVerificationServiceAsync.WithRawResponse =
            AccountVerificationServiceAsyncImpl.WithRawResponseImpl(clientOptions.toBuilder().also(modifier::accept).build())

        override fun avfSessions(): AvfSessionServiceAsync.WithRawResponse = avfSessions
    }
}

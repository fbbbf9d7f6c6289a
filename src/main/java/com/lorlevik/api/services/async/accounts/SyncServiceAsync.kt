package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.ClientOptions
import java.util.function.Consumer

/** The syncs of an account. */
interface SyncServiceAsync {

    /** A view of this service that returns raw HTTP responses. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): SyncServiceAsync

    /** A view of [SyncServiceAsync] that returns raw HTTP responses. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse
    }
}

package com.lorlevik.api.services.async.teams

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.async.teams.mle.PublicKeyServiceAsync
import java.util.function.Consumer

interface MleServiceAsync {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): MleServiceAsync

    fun publicKeys(): PublicKeyServiceAsync

    /** A view of [MleServiceAsync] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        fun publicKeys(): PublicKeyServiceAsync.WithRawResponse
    }
}

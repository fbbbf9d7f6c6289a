package com.lorlevik.api.services.async

import com.lorlevik.api.core.ClientOptions
import java.util.function.Consumer

interface CardProductServiceAsync {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): CardProductServiceAsync

    /** A view of [CardProductServiceAsync] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse
    }
}

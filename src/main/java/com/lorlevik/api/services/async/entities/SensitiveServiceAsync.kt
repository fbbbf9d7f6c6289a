package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.ClientOptions
import java.util.function.Consumer

/** Sensitive data of an entity. */
interface SensitiveServiceAsync {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): SensitiveServiceAsync

    /** A view of [SensitiveServiceAsync] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse
    }
}

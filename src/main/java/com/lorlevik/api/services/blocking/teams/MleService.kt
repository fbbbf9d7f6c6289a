package com.lorlevik.api.services.blocking.teams

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.blocking.teams.mle.PublicKeyService
import java.util.function.Consumer

interface MleService {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): MleService

    fun publicKeys(): PublicKeyService

    /** A view of [MleService] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        fun publicKeys(): PublicKeyService.WithRawResponse
    }
}

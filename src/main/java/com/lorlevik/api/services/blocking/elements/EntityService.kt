package com.lorlevik.api.services.blocking.elements

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.blocking.elements.entities.MeService
import java.util.function.Consumer

/** Access the current Elements entity. */
interface EntityService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): EntityService

    fun me(): MeService

    /** A view of [EntityService] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        fun me(): MeService.WithRawResponse
    }
}

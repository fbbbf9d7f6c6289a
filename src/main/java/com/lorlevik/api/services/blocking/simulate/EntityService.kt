package com.lorlevik.api.services.blocking.simulate

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.blocking.simulate.entities.AttributeService
import com.lorlevik.api.services.blocking.simulate.entities.ConnectService
import com.lorlevik.api.services.blocking.simulate.entities.CreditScoreService
import java.util.function.Consumer

/**
 * Simulated entity operations, split into three sub-services. Each accessor returns a service
 * built from the same client options as this one.
 */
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

    fun creditScores(): CreditScoreService

    /**
     * Returns a service, not a connection; the name is used as it stands.
     */
    fun connect(): ConnectService

    fun attributes(): AttributeService

    /**
     * A view of [EntityService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Raw-response counterpart of creditScores(). It runs with the same options as this raw
         * view.
         */
        fun creditScores(): CreditScoreService.WithRawResponse

        fun connect(): ConnectService.WithRawResponse

        fun attributes(): AttributeService.WithRawResponse
    }
}

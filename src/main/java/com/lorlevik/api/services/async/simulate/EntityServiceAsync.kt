package com.lorlevik.api.services.async.simulate

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.async.simulate.entities.AttributeServiceAsync
import com.lorlevik.api.services.async.simulate.entities.ConnectServiceAsync
import com.lorlevik.api.services.async.simulate.entities.CreditScoreServiceAsync
import java.util.function.Consumer

/**
 * Entry point for simulated entity operations. Credit scores, connect and attributes are separate
 * sub-services reached through the accessors below.
 */
interface EntityServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): EntityServiceAsync

    fun creditScores(): CreditScoreServiceAsync

    fun connect(): ConnectServiceAsync

    fun attributes(): AttributeServiceAsync

    /**
     * A view of [EntityServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): EntityServiceAsync.WithRawResponse

        /**
         * Each accessor here matches one on the outer interface. It returns that sub-service's
         * raw-response view.
         */
        fun creditScores(): CreditScoreServiceAsync.WithRawResponse

        fun connect(): ConnectServiceAsync.WithRawResponse

        fun attributes(): AttributeServiceAsync.WithRawResponse
    }
}

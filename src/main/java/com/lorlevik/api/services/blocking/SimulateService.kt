package com.lorlevik.api.services.blocking

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.blocking.simulate.AccountService
import com.lorlevik.api.services.blocking.simulate.EntityService
import com.lorlevik.api.services.blocking.simulate.EventService
import com.lorlevik.api.services.blocking.simulate.PaymentService
import java.util.function.Consumer

/**
 * Groups the simulation sub-services, each with a matching raw-response view under
 * WithRawResponse.
 */
interface SimulateService {
    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns an equivalent service with the given options modifications applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): SimulateService

    /**
     * Accessors take no arguments, so they share the options this service was built with.
     */
    fun accounts(): AccountService

    fun entities(): EntityService

    fun payments(): PaymentService

    fun events(): EventService

    /**
     * A view of [SimulateService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {
        /**
         * Returns an equivalent service with the given options modifications applied.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Mirrors the accessors above, returning each sub-service's raw-response view.
         */
        fun accounts(): AccountService.WithRawResponse

        fun entities(): EntityService.WithRawResponse

        fun payments(): PaymentService.WithRawResponse

        fun events(): EventService.WithRawResponse
    }
}

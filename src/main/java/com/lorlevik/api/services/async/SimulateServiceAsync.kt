package com.lorlevik.api.services.async

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.async.simulate.AccountServiceAsync
import com.lorlevik.api.services.async.simulate.EntityServiceAsync
import com.lorlevik.api.services.async.simulate.EventServiceAsync
import com.lorlevik.api.services.async.simulate.PaymentServiceAsync
import java.util.function.Consumer

interface SimulateServiceAsync {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): SimulateServiceAsync

    fun accounts(): AccountServiceAsync

    fun entities(): EntityServiceAsync

    fun events(): EventServiceAsync

    fun payments(): PaymentServiceAsync

    /** A view of [SimulateServiceAsync] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        fun accounts(): AccountServiceAsync.WithRawResponse

        fun entities(): EntityServiceAsync.WithRawResponse

        fun events(): EventServiceAsync.WithRawResponse

        fun payments(): PaymentServiceAsync.WithRawResponse
    }
}

package com.lorlevik.api.services.async.elements

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.async.elements.auth.AccountServiceAsync
import com.lorlevik.api.services.async.elements.auth.AccountsWithUpdatableNumberServiceAsync
import com.lorlevik.api.services.async.elements.auth.EntityServiceAsync
import com.lorlevik.api.services.async.elements.auth.MortgagesWithMissingAddressServiceAsync
import java.util.function.Consumer

/**
 * Groups four auth sub-services; each accessor pairs with one in WithRawResponse that returns that
 * sub-service's raw view.
 */
interface AuthServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a copy of this service with the given modifications applied to its client options.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): AuthServiceAsync

    fun entities(): EntityServiceAsync

    fun accounts(): AccountServiceAsync

    fun mortgagesWithMissingAddress(): MortgagesWithMissingAddressServiceAsync

    fun accountsWithUpdatableNumbers(): AccountsWithUpdatableNumberServiceAsync

    /** A view of [AuthServiceAsync] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /**
         * Returns a copy of this view with the given modifications applied to its client
         * options.
         */
        fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): AuthServiceAsync.WithRawResponse

        /**
         * Returns the raw counterpart of the same sub-service, carrying this view's client
         * options.
         */
        fun entities(): EntityServiceAsync.WithRawResponse

        fun accounts(): AccountServiceAsync.WithRawResponse

        fun mortgagesWithMissingAddress(): MortgagesWithMissingAddressServiceAsync.WithRawResponse

        /**
         * Kept parallel to accountsWithUpdatableNumbers above: adding a sub-service means adding
         * both accessors here and both lazy fields in the implementation.
         */
        fun accountsWithUpdatableNumbers():
            AccountsWithUpdatableNumberServiceAsync.WithRawResponse
    }
}

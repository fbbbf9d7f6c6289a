package com.lorlevik.api.services.blocking.elements

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.blocking.elements.auth.AccountsWithUpdatableNumberService
import com.lorlevik.api.services.blocking.elements.auth.MortgagesWithMissingAddressService
import java.util.function.Consumer

/** Access authentication related services */
interface AuthService {

    /** Access Entity related capabilities */
    fun entities(): com.lorlevik.api.services.blocking.elements.auth.EntityService

    /** Access Account related capabilities */
    fun accounts(): com.lorlevik.api.services.blocking.elements.auth.AccountService

    /** Access mortgage accounts missing an address */
    fun mortgagesWithMissingAddress(): MortgagesWithMissingAddressService

    /** Access accounts with updatable numbers */
    fun accountsWithUpdatableNumbers(): AccountsWithUpdatableNumberService

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the provided options applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): AuthService

    /** A view of [AuthService] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Access Entity related capabilities */
        fun entities(): com.lorlevik.api.services.blocking.elements.auth.EntityService.WithRawResponse

        /** Access Account related capabilities */
        fun accounts(): com.lorlevik.api.services.blocking.elements.auth.AccountService.WithRawResponse

        /** Access mortgage accounts missing an address */
        fun mortgagesWithMissingAddress(): MortgagesWithMissingAddressService.WithRawResponse

        /** Access accounts with updatable numbers */
        fun accountsWithUpdatableNumbers(): AccountsWithUpdatableNumberService.WithRawResponse

        /**
         * Returns a view of this service with the provided options applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse
    }
}

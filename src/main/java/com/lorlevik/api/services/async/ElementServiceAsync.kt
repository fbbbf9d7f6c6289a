package com.lorlevik.api.services.async

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.async.elements.AccountVerificationServiceAsync
import com.lorlevik.api.services.async.elements.AuthServiceAsync
import com.lorlevik.api.services.async.elements.BalanceTransferServiceAsync
import com.lorlevik.api.services.async.elements.ConfigServiceAsync
import com.lorlevik.api.services.async.elements.ConnectServiceAsync
import com.lorlevik.api.services.async.elements.LinkServiceAsync
import com.lorlevik.api.services.async.elements.MerchantsParentServiceAsync
import com.lorlevik.api.services.async.elements.SessionServiceAsync
import com.lorlevik.api.services.async.elements.TokenServiceAsync
import com.lorlevik.api.services.async.elements.TransferServiceAsync

import java.util.function.Consumer

/**
 * Groups the element sub-services behind one entry point. Every accessor here has a counterpart of
 * the same name in WithRawResponse, so adding, renaming or removing one means changing both to
 * keep the two views in step.
 */
interface ElementServiceAsync {

    /**
     * Returns a view of this service and its associated services that provides methods for
     * accessing the raw HTTP responses received from the API.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service and its associated services that allow specifying alternate
     * `ClientOptions` values for requests made with the resultant view.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ElementServiceAsync

    /**
     * Fully qualified because the elements EventServiceAsync is not imported. A bare
     * EventServiceAsync would be looked up in this package, not in elements, so keep the package
     * prefix when editing.
     */
    fun events(): com.lorlevik.api.services.async.elements.EventServiceAsync

    fun config(): ConfigServiceAsync

    fun token(): TokenServiceAsync

    /**
     * Fully qualified for the same reason as events(). MerchantServiceAsync from elements is not
     * imported, so the prefix must stay.
     */
    fun merchants(): com.lorlevik.api.services.async.elements.MerchantServiceAsync

    fun merchantsParents(): MerchantsParentServiceAsync

    fun connect(): ConnectServiceAsync

    fun accountVerification(): AccountVerificationServiceAsync

    fun balanceTransfer(): BalanceTransferServiceAsync

    /**
     * Fully qualified like events(), since the elements AccountServiceAsync is not imported.
     */
    fun accounts(): com.lorlevik.api.services.async.elements.AccountServiceAsync

    fun link(): LinkServiceAsync

    fun auth(): AuthServiceAsync

    /**
     * Fully qualified like events(), since the elements EntityServiceAsync is not imported.
     */
    fun entities(): com.lorlevik.api.services.async.elements.EntityServiceAsync

    fun transfer(): TransferServiceAsync

    fun sessions(): SessionServiceAsync

    /**
     * A view of [ElementServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service and its associated services that allow specifying alternate
         * `ClientOptions` values for requests made with the resultant view.
         */
        fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): ElementServiceAsync.WithRawResponse

        /** Returns a view of [EventServiceAsync] with raw HTTP responses */
        fun events(): com.lorlevik.api.services.async.elements.EventServiceAsync.WithRawResponse

        /** Returns a view of [ConfigServiceAsync] with raw HTTP responses */
        fun config(): ConfigServiceAsync.WithRawResponse

        /** Returns a view of [TokenServiceAsync] with raw HTTP responses */
        fun token(): TokenServiceAsync.WithRawResponse

        /** Returns a view of [MerchantServiceAsync] with raw HTTP responses */
        fun merchants(): com.lorlevik.api.services.async.elements.MerchantServiceAsync.WithRawResponse

        /** Returns a view of [MerchantsParentServiceAsync] with raw HTTP responses */
        fun merchantsParents(): MerchantsParentServiceAsync.WithRawResponse

        /** Returns a view of [ConnectServiceAsync] with raw HTTP responses */
        fun connect(): ConnectServiceAsync.WithRawResponse

        /** Returns a view of [AccountVerificationServiceAsync] with raw HTTP responses */
        fun accountVerification(): AccountVerificationServiceAsync.WithRawResponse

        /** Returns a view of [BalanceTransferServiceAsync] with raw HTTP responses */
        fun balanceTransfer(): BalanceTransferServiceAsync.WithRawResponse

        /** Returns a view of [AccountServiceAsync] with raw HTTP responses */
        fun accounts(): com.lorlevik.api.services.async.elements.AccountServiceAsync.WithRawResponse

        /** Returns a view of [LinkServiceAsync] with raw HTTP responses */
        fun link(): LinkServiceAsync.WithRawResponse

        /** Returns a view of [AuthServiceAsync] with raw HTTP responses */
        fun auth(): AuthServiceAsync.WithRawResponse

        /** Returns a view of [EntityServiceAsync] with raw HTTP responses */
        fun entities(): com.lorlevik.api.services.async.elements.EntityServiceAsync.WithRawResponse

        /** Returns a view of [TransferServiceAsync] with raw HTTP responses */
        fun transfer(): TransferServiceAsync.WithRawResponse

        /** Returns a view of [SessionServiceAsync] with raw HTTP responses */
        fun sessions(): SessionServiceAsync.WithRawResponse
    }
}

/*
 * Declares the blocking entry point for the elements part of the API. Each accessor hands back one
 * sub-service. WithRawResponse mirrors the same accessors but returns each sub-service's own
 * raw-response view, so the choice between parsed and raw access is made once at the top and
 * carries down.
 */
package com.lorlevik.api.services.blocking

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.blocking.elements.AccountVerificationService
import com.lorlevik.api.services.blocking.elements.AuthService
import com.lorlevik.api.services.blocking.elements.BalanceTransferService
import com.lorlevik.api.services.blocking.elements.ConfigService
import com.lorlevik.api.services.blocking.elements.ConnectService
import com.lorlevik.api.services.blocking.elements.LinkService
import com.lorlevik.api.services.blocking.elements.MerchantsParentService
import com.lorlevik.api.services.blocking.elements.SessionService
import com.lorlevik.api.services.blocking.elements.TokenService
import com.lorlevik.api.services.blocking.elements.TransferService
import java.util.function.Consumer

/**
 * The interface holds no state. Implementations supply a service from the elements subpackage for
 * each accessor.
 */
interface ElementService {

    /**
     * Switches to the raw-response view, whose accessors match these one for one.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * The modifier receives a ClientOptions builder to adjust. The result is typed as
     * ElementService, so accessors can be chained on it directly.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ElementService

    /**
     * Written with its full package path, which ties the return type to the elements subpackage.
     * Merchants, accounts and entities are written the same way.
     */
    fun events(): com.lorlevik.api.services.blocking.elements.EventService

    fun config(): ConfigService

    fun token(): TokenService

    fun merchants(): com.lorlevik.api.services.blocking.elements.MerchantService

    fun merchantsParents(): MerchantsParentService

    fun connect(): ConnectService

    fun accountVerification(): AccountVerificationService

    fun balanceTransfer(): BalanceTransferService

    fun accounts(): com.lorlevik.api.services.blocking.elements.AccountService

    fun link(): LinkService

    fun auth(): AuthService

    fun entities(): com.lorlevik.api.services.blocking.elements.EntityService

    fun transfer(): TransferService

    fun sessions(): SessionService

    /**
     * A view of [ElementService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns WithRawResponse rather than ElementService, so calls chained after changing
         * options stay in the raw view.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        fun events(): com.lorlevik.api.services.blocking.elements.EventService.WithRawResponse

        fun config(): ConfigService.WithRawResponse

        fun token(): TokenService.WithRawResponse

        fun merchants(): com.lorlevik.api.services.blocking.elements.MerchantService.WithRawResponse

        fun merchantsParents(): MerchantsParentService.WithRawResponse

        fun connect(): ConnectService.WithRawResponse

        fun accountVerification(): AccountVerificationService.WithRawResponse

        fun balanceTransfer(): BalanceTransferService.WithRawResponse

        fun accounts(): com.lorlevik.api.services.blocking.elements.AccountService.WithRawResponse

        fun link(): LinkService.WithRawResponse

        fun auth(): AuthService.WithRawResponse

        fun entities(): com.lorlevik.api.services.blocking.elements.EntityService.WithRawResponse

        fun transfer(): TransferService.WithRawResponse

        fun sessions(): SessionService.WithRawResponse
    }
}

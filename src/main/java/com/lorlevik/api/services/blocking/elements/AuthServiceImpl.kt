package com.lorlevik.api.services.blocking.elements

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.blocking.elements.auth.AccountService
import com.lorlevik.api.services.blocking.elements.auth.AccountServiceImpl
import com.lorlevik.api.services.blocking.elements.auth.AccountsWithUpdatableNumberService
import com.lorlevik.api.services.blocking.elements.auth.AccountsWithUpdatableNumberServiceImpl
import com.lorlevik.api.services.blocking.elements.auth.EntityService
import com.lorlevik.api.services.blocking.elements.auth.EntityServiceImpl
import com.lorlevik.api.services.blocking.elements.auth.MortgagesWithMissingAddressService
import com.lorlevik.api.services.blocking.elements.auth.MortgagesWithMissingAddressServiceImpl
import java.util.function.Consumer

class AuthServiceImpl internal constructor(private val clientOptions: ClientOptions) : AuthService {

    private val withRawResponse: AuthService.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    private val entities: EntityService by lazy { EntityServiceImpl(clientOptions) }

    private val accounts: AccountService by lazy { AccountServiceImpl(clientOptions) }

    private val mortgagesWithMissingAddress: MortgagesWithMissingAddressService by lazy {
        MortgagesWithMissingAddressServiceImpl(clientOptions)
    }

    private val accountsWithUpdatableNumbers: AccountsWithUpdatableNumberService by lazy {
        AccountsWithUpdatableNumberServiceImpl(clientOptions)
    }

    override fun withRawResponse(): AuthService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): AuthService =
        AuthServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun entities(): EntityService = entities

    override fun accounts(): AccountService = accounts

    override fun mortgagesWithMissingAddress(): MortgagesWithMissingAddressService = mortgagesWithMissingAddress

    override fun accountsWithUpdatableNumbers(): AccountsWithUpdatableNumberService = accountsWithUpdatableNumbers

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        AuthService.WithRawResponse {

        private val entities: EntityService.WithRawResponse by lazy {
            EntityServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val accounts: AccountService.WithRawResponse by lazy {
            AccountServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val mortgagesWithMissingAddress: MortgagesWithMissingAddressService.WithRawResponse by lazy {
            MortgagesWithMissingAddressServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val accountsWithUpdatableNumbers: AccountsWithUpdatableNumberService.WithRawResponse by lazy {
            AccountsWithUpdatableNumberServiceImpl.WithRawResponseImpl(clientOptions)
        }

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): AuthService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun entities(): EntityService.WithRawResponse = entities

        override fun accounts(): AccountService.WithRawResponse = accounts

        override fun mortgagesWithMissingAddress(): MortgagesWithMissingAddressService.WithRawResponse =
            mortgagesWithMissingAddress

        override fun accountsWithUpdatableNumbers(): AccountsWithUpdatableNumberService.WithRawResponse =
            accountsWithUpdatableNumbers
    }
}

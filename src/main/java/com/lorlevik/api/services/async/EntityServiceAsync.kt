/*
 * Declares the asynchronous entity API, where every call returns a CompletableFuture and each of
 * create, retrieve, update and list funnels its overloads into one abstract method that takes full
 * params plus RequestOptions. Shorter overloads supply RequestOptions.none() or the params type's
 * none(). For retrieve and update they copy params through toBuilder() and set entId, so an entId
 * passed as its own argument replaces any entId inside params. Create overloads turn an Individual
 * or Corporation into a Body with ofIndividual or ofCorporation, then build EntityCreateParams
 * around that Body. WithRawResponse repeats the same overloads but yields HttpResponseFor wrappers
 * instead of parsed models.
 */
package com.lorlevik.api.services.async

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.EntityCreateParams
import com.lorlevik.api.models.entities.EntityCreateResponse
import com.lorlevik.api.models.entities.EntityListParams
import com.lorlevik.api.models.entities.EntityListResponse
import com.lorlevik.api.models.entities.EntityRetrieveParams
import com.lorlevik.api.models.entities.EntityRetrieveResponse
import com.lorlevik.api.models.entities.EntityUpdateParams
import com.lorlevik.api.models.entities.EntityUpdateResponse
import com.lorlevik.api.services.async.entities.AttributeServiceAsync
import com.lorlevik.api.services.async.entities.AuthSessionServiceAsync
import com.lorlevik.api.services.async.entities.ConnectServiceAsync
import com.lorlevik.api.services.async.entities.ConsentServiceAsync
import com.lorlevik.api.services.async.entities.CreditScoreServiceAsync
import com.lorlevik.api.services.async.entities.IdentityServiceAsync
import com.lorlevik.api.services.async.entities.ManualAuthSessionServiceAsync
import com.lorlevik.api.services.async.entities.ManualConnectServiceAsync
import com.lorlevik.api.services.async.entities.ProductServiceAsync
import com.lorlevik.api.services.async.entities.RefreshCapabilityServiceAsync
import com.lorlevik.api.services.async.entities.SensitiveServiceAsync
import com.lorlevik.api.services.async.entities.SubscriptionServiceAsync
import com.lorlevik.api.services.async.entities.VehicleServiceAsync
import com.lorlevik.api.services.async.entities.VerificationSessionServiceAsync
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/** Entities represent an individual or business. */
interface EntityServiceAsync {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the provided options set. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): EntityServiceAsync

    /**
     * Nested attribute service. In EntityServiceAsyncImpl it is created on the first call from
     * this service's ClientOptions, and every later call returns that same object.
     */
    fun attributes(): AttributeServiceAsync

    /**
     * Auth session sub-service. It takes no options argument, so to change its client settings,
     * call withOptions on this service; the shown implementation then builds fresh sub-services
     * from the new options.
     */
    fun authSession(): AuthSessionServiceAsync

    /**
     * Manual auth session sub-service, a separate object from authSession(). The two are built
     * independently and share only the ClientOptions they were created from.
     */
    fun manualAuthSession(): ManualAuthSessionServiceAsync

    /**
     * Credit score sub-service. Because the implementation creates it lazily, nothing is built
     * until this accessor is first called.
     */
    fun creditScores(): CreditScoreServiceAsync

    /**
     * Sub-service named sensitive. The implementation caches it in a Kotlin lazy delegate, whose
     * default synchronized mode gives one instance even when the first calls happen concurrently.
     */
    fun sensitive(): SensitiveServiceAsync

    /**
     * Consent sub-service, bound to this service's ClientOptions. After withOptions, call this on
     * the returned service, not the original one, to get a sub-service that uses the changed
     * options.
     */
    fun consent(): ConsentServiceAsync

    /**
     * Vehicle sub-service. A caller that keeps this object keeps the ClientOptions it was built
     * with, even if a new parent is later derived through withOptions.
     */
    fun vehicles(): VehicleServiceAsync

    /**
     * Product sub-service, built by the implementation from the same ClientOptions object that
     * this service holds.
     */
    fun products(): ProductServiceAsync

    /**
     * Subscription sub-service. In the implementation, repeated calls on one parent return the
     * identical instance, so comparing the results by identity holds.
     */
    fun subscriptions(): SubscriptionServiceAsync

    /**
     * Connect sub-service. It is separate from manualConnect() and built independently from the
     * same ClientOptions.
     */
    fun connect(): ConnectServiceAsync

    /**
     * Manual connect sub-service, the counterpart of connect(), with its own lazily built
     * instance.
     */
    fun manualConnect(): ManualConnectServiceAsync

    /**
     * Identity sub-service, created on first use and then reused for the lifetime of this parent
     * object.
     */
    fun identities(): IdentityServiceAsync

    /**
     * Verification session sub-service, built on first use from this service's ClientOptions.
     */
    fun verificationSessions(): VerificationSessionServiceAsync

    /**
     * Refresh capability sub-service. The parent's own create, retrieve, update and list do not
     * route through this or any other sub-service; in the implementation they go through the
     * raw-response view.
     */
    fun refreshCapabilities(): RefreshCapabilityServiceAsync

    /** Create an entity. */
    fun create(params: EntityCreateParams): CompletableFuture<EntityCreateResponse> =
        create(params, RequestOptions.none())

    /** @see create */
    fun create(
        params: EntityCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<EntityCreateResponse>

    /** @see create */
    fun create(
        body: EntityCreateParams.Body,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<EntityCreateResponse> = create(EntityCreateParams.builder().body(body).build(), requestOptions)

    /** @see create */
    fun create(body: EntityCreateParams.Body): CompletableFuture<EntityCreateResponse> = create(body, RequestOptions.none())

    /** @see create */
    fun create(
        individual: EntityCreateParams.Body.Individual,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<EntityCreateResponse> =
        create(EntityCreateParams.Body.ofIndividual(individual), requestOptions)

    /** @see create */
    fun create(individual: EntityCreateParams.Body.Individual): CompletableFuture<EntityCreateResponse> =
        create(individual, RequestOptions.none())

    /** @see create */
    fun create(
        corporation: EntityCreateParams.Body.Corporation,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<EntityCreateResponse> =
        create(EntityCreateParams.Body.ofCorporation(corporation), requestOptions)

    /** @see create */
    fun create(corporation: EntityCreateParams.Body.Corporation): CompletableFuture<EntityCreateResponse> =
        create(corporation, RequestOptions.none())

    /** View an entity. */
    fun retrieve(entId: String): CompletableFuture<EntityRetrieveResponse> = retrieve(entId, EntityRetrieveParams.none())

    /** @see retrieve */
    fun retrieve(
        entId: String,
        params: EntityRetrieveParams = EntityRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<EntityRetrieveResponse> = retrieve(params.toBuilder().entId(entId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(entId: String, params: EntityRetrieveParams = EntityRetrieveParams.none()): CompletableFuture<EntityRetrieveResponse> =
        retrieve(entId, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        params: EntityRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<EntityRetrieveResponse>

    /** @see retrieve */
    fun retrieve(params: EntityRetrieveParams): CompletableFuture<EntityRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(entId: String, requestOptions: RequestOptions): CompletableFuture<EntityRetrieveResponse> =
        retrieve(entId, EntityRetrieveParams.none(), requestOptions)

    /** Update an existing entity. */
    fun update(entId: String): CompletableFuture<EntityUpdateResponse> = update(entId, EntityUpdateParams.none())

    /** @see update */
    fun update(
        entId: String,
        params: EntityUpdateParams = EntityUpdateParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<EntityUpdateResponse> = update(params.toBuilder().entId(entId).build(), requestOptions)

    /** @see update */
    fun update(entId: String, params: EntityUpdateParams = EntityUpdateParams.none()): CompletableFuture<EntityUpdateResponse> =
        update(entId, params, RequestOptions.none())

    /** @see update */
    fun update(
        params: EntityUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<EntityUpdateResponse>

    /** @see update */
    fun update(params: EntityUpdateParams): CompletableFuture<EntityUpdateResponse> =
        update(params, RequestOptions.none())

    /** @see update */
    fun update(entId: String, requestOptions: RequestOptions): CompletableFuture<EntityUpdateResponse> =
        update(entId, EntityUpdateParams.none(), requestOptions)

    /** List entities. */
    fun list(): CompletableFuture<EntityListResponse> = list(EntityListParams.none())

    /** @see list */
    fun list(
        params: EntityListParams = EntityListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<EntityListResponse>

    /** @see list */
    fun list(params: EntityListParams = EntityListParams.none()): CompletableFuture<EntityListResponse> =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(requestOptions: RequestOptions): CompletableFuture<EntityListResponse> =
        list(EntityListParams.none(), requestOptions)

    /** A view of [EntityServiceAsync] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the provided options set. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        // Raw-response view of the attribute service. WithRawResponseImpl creates it lazily from
        // the same ClientOptions, as an object separate from the non-raw attributes() instance.
        fun attributes(): AttributeServiceAsync.WithRawResponse

        // Raw view of the auth session service. Its methods are expected to yield HttpResponseFor
        // wrappers, like the entity-level raw methods in this interface.
        fun authSession(): AuthSessionServiceAsync.WithRawResponse

        // Raw view of the manual auth session service, built independently of the raw
        // authSession() view.
        fun manualAuthSession(): ManualAuthSessionServiceAsync.WithRawResponse

        // Raw view of the credit score service. Calling withOptions on this raw parent gives a new
        // parent whose raw sub-views use the modified options.
        fun creditScores(): CreditScoreServiceAsync.WithRawResponse

        // Raw view of the sub-service named sensitive, cached after its first creation in the
        // implementation.
        fun sensitive(): SensitiveServiceAsync.WithRawResponse

        // Raw view of the consent service, sharing this raw parent's ClientOptions.
        fun consent(): ConsentServiceAsync.WithRawResponse

        // Raw view of the vehicle service. Repeated calls on one raw parent return the same
        // instance.
        fun vehicles(): VehicleServiceAsync.WithRawResponse

        // Raw view of the product service, created lazily from the raw parent's options.
        fun products(): ProductServiceAsync.WithRawResponse

        // Raw view of the subscription service. It is not linked to the non-raw subscriptions()
        // object, although both use equal options when reached from the same outer service.
        fun subscriptions(): SubscriptionServiceAsync.WithRawResponse

        // Raw view of the connect service, built separately from the raw manualConnect() view.
        fun connect(): ConnectServiceAsync.WithRawResponse

        // Raw view of the manual connect service, created on first access.
        fun manualConnect(): ManualConnectServiceAsync.WithRawResponse

        // Raw view of the identity service, cached on this raw parent.
        fun identities(): IdentityServiceAsync.WithRawResponse

        // Raw view of the verification session service, created from this raw parent's
        // ClientOptions.
        fun verificationSessions(): VerificationSessionServiceAsync.WithRawResponse

        // Raw view of the refresh capability service. Like the other raw sub-views, it lives on
        // the raw parent rather than on the outer service.
        fun refreshCapabilities(): RefreshCapabilityServiceAsync.WithRawResponse

        /** Returns a raw HTTP response, but is otherwise the same as [EntityServiceAsync.create]. */
        fun create(params: EntityCreateParams): CompletableFuture<HttpResponseFor<EntityCreateResponse>> =
            create(params, RequestOptions.none())

        /** @see create */
        fun create(
            params: EntityCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<EntityCreateResponse>>

        /** @see create */
        fun create(
            body: EntityCreateParams.Body,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<EntityCreateResponse>> =
            create(EntityCreateParams.builder().body(body).build(), requestOptions)

        /** @see create */
        fun create(body: EntityCreateParams.Body): CompletableFuture<HttpResponseFor<EntityCreateResponse>> =
            create(body, RequestOptions.none())

        /** @see create */
        fun create(
            individual: EntityCreateParams.Body.Individual,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<EntityCreateResponse>> =
            create(EntityCreateParams.Body.ofIndividual(individual), requestOptions)

        /** @see create */
        fun create(
            individual: EntityCreateParams.Body.Individual
        ): CompletableFuture<HttpResponseFor<EntityCreateResponse>> = create(individual, RequestOptions.none())

        /** @see create */
        fun create(
            corporation: EntityCreateParams.Body.Corporation,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<EntityCreateResponse>> =
            create(EntityCreateParams.Body.ofCorporation(corporation), requestOptions)

        /** @see create */
        fun create(
            corporation: EntityCreateParams.Body.Corporation
        ): CompletableFuture<HttpResponseFor<EntityCreateResponse>> = create(corporation, RequestOptions.none())

        /** Returns a raw HTTP response, but is otherwise the same as [EntityServiceAsync.retrieve]. */
        fun retrieve(entId: String): CompletableFuture<HttpResponseFor<EntityRetrieveResponse>> =
            retrieve(entId, EntityRetrieveParams.none())

        /** @see retrieve */
        fun retrieve(
            entId: String,
            params: EntityRetrieveParams = EntityRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<EntityRetrieveResponse>> =
            retrieve(params.toBuilder().entId(entId).build(), requestOptions)

        /** @see retrieve */
        fun retrieve(
            entId: String,
            params: EntityRetrieveParams = EntityRetrieveParams.none(),
        ): CompletableFuture<HttpResponseFor<EntityRetrieveResponse>> = retrieve(entId, params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            params: EntityRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<EntityRetrieveResponse>>

        /** @see retrieve */
        fun retrieve(params: EntityRetrieveParams): CompletableFuture<HttpResponseFor<EntityRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            entId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<EntityRetrieveResponse>> =
            retrieve(entId, EntityRetrieveParams.none(), requestOptions)

        /** Returns a raw HTTP response, but is otherwise the same as [EntityServiceAsync.update]. */
        fun update(entId: String): CompletableFuture<HttpResponseFor<EntityUpdateResponse>> =
            update(entId, EntityUpdateParams.none())

        /** @see update */
        fun update(
            entId: String,
            params: EntityUpdateParams = EntityUpdateParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<EntityUpdateResponse>> =
            update(params.toBuilder().entId(entId).build(), requestOptions)

        /** @see update */
        fun update(
            entId: String,
            params: EntityUpdateParams = EntityUpdateParams.none(),
        ): CompletableFuture<HttpResponseFor<EntityUpdateResponse>> = update(entId, params, RequestOptions.none())

        /** @see update */
        fun update(
            params: EntityUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<EntityUpdateResponse>>

        /** @see update */
        fun update(params: EntityUpdateParams): CompletableFuture<HttpResponseFor<EntityUpdateResponse>> =
            update(params, RequestOptions.none())

        /** @see update */
        fun update(
            entId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<EntityUpdateResponse>> =
            update(entId, EntityUpdateParams.none(), requestOptions)

        /** Returns a raw HTTP response, but is otherwise the same as [EntityServiceAsync.list]. */
        fun list(): CompletableFuture<HttpResponseFor<EntityListResponse>> = list(EntityListParams.none())

        /** @see list */
        fun list(
            params: EntityListParams = EntityListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<EntityListResponse>>

        /** @see list */
        fun list(
            params: EntityListParams = EntityListParams.none()
        ): CompletableFuture<HttpResponseFor<EntityListResponse>> = list(params, RequestOptions.none())

        /** @see list */
        fun list(requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<EntityListResponse>> =
            list(EntityListParams.none(), requestOptions)
    }
}

/*
 * Declares the blocking entity API: create, retrieve, update and list, fourteen sub-service
 * accessors, and a WithRawResponse view that mirrors each call but returns an HttpResponseFor
 * marked @MustBeClosed. For each operation only the overload taking params and RequestOptions is
 * abstract, and every other overload fills in missing arguments with none() and delegates to it.
 * Retrieve and update copy params via toBuilder() and then set entId, so the entId argument
 * replaces any id already in params. Create turns an Individual or Corporation into a Body with
 * ofIndividual or ofCorporation, then builds params from that body.
 */
package com.lorlevik.api.services.blocking

import com.google.errorprone.annotations.MustBeClosed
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
import com.lorlevik.api.services.blocking.entities.AttributeService
import com.lorlevik.api.services.blocking.entities.AuthSessionService
import com.lorlevik.api.services.blocking.entities.ConnectService
import com.lorlevik.api.services.blocking.entities.ConsentService
import com.lorlevik.api.services.blocking.entities.CreditScoreService
import com.lorlevik.api.services.blocking.entities.IdentityService
import com.lorlevik.api.services.blocking.entities.ManualAuthSessionService
import com.lorlevik.api.services.blocking.entities.ManualConnectService
import com.lorlevik.api.services.blocking.entities.ProductService
import com.lorlevik.api.services.blocking.entities.RefreshCapabilityService
import com.lorlevik.api.services.blocking.entities.SensitiveService
import com.lorlevik.api.services.blocking.entities.SubscriptionService
import com.lorlevik.api.services.blocking.entities.VehicleService
import com.lorlevik.api.services.blocking.entities.VerificationSessionService
import java.util.function.Consumer

/** Entities represent an individual or business. */
interface EntityService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the provided options set.
     *
     * @param modifier A function that can add additional options to the current options object.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): EntityService

    /**
     * Returns the AttributeService sub-service. Like the other thirteen accessors it takes no
     * arguments, so it carries no entity id, and nothing in this call ties the returned service to
     * one entity.
     */
    fun attributes(): AttributeService

    /**
     * Returns AuthSessionService, which is a distinct type from the ManualAuthSessionService
     * returned next, so code written against one cannot be handed the other.
     */
    fun authSession(): AuthSessionService

    /**
     * Returns ManualAuthSessionService. The manual and non-manual pairs here, auth sessions and
     * connect, each get their own accessor and their own declared type.
     */
    fun manualAuthSession(): ManualAuthSessionService

    /**
     * Returns CreditScoreService. The accessor has no default body, so every concrete
     * EntityService implementation must provide it along with the other accessors.
     */
    fun creditScores(): CreditScoreService

    /**
     * Returns SensitiveService. As with every accessor, its raw-response form is reached through
     * withRawResponse().sensitive() rather than from this object.
     */
    fun sensitive(): SensitiveService

    /**
     * Returns ConsentService, taken from the blocking.entities package, which matches the blocking
     * package this interface belongs to.
     */
    fun consent(): ConsentService

    /**
     * Returns VehicleService. It takes neither params nor RequestOptions, so per-request options
     * cannot be set through this accessor.
     */
    fun vehicles(): VehicleService

    /**
     * Returns ProductService. It has no overloads here, while the raw view declares its own
     * products() that returns ProductService.WithRawResponse.
     */
    fun products(): ProductService

    /**
     * Returns SubscriptionService. It is declared without a default body, so a concrete class that
     * omits it does not compile, and there is no fallback behaviour.
     */
    fun subscriptions(): SubscriptionService

    /**
     * Returns ConnectService, the non-manual counterpart of manualConnect(). The two accessors
     * return unrelated declared types.
     */
    fun connect(): ConnectService

    /**
     * Returns ManualConnectService. Its raw form is manualConnect() in WithRawResponse, which
     * returns ManualConnectService.WithRawResponse.
     */
    fun manualConnect(): ManualConnectService

    /**
     * Returns IdentityService. The declared return type is non-null, so an implementation must
     * always hand back an instance.
     */
    fun identities(): IdentityService

    /**
     * Returns VerificationSessionService. Because the type is non-null, an implementation cannot
     * signal an unavailable sub-service by returning null.
     */
    fun verificationSessions(): VerificationSessionService

    /**
     * Returns RefreshCapabilityService, the last accessor before the request methods. None of the
     * create, retrieve, update or list overloads below call any of these accessors.
     */
    fun refreshCapabilities(): RefreshCapabilityService

    /** Create an entity. */
    fun create(params: EntityCreateParams): EntityCreateResponse =
        create(params, RequestOptions.none())

    /** @see create */
    fun create(
        params: EntityCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): EntityCreateResponse

    /** @see create */
    fun create(
        body: EntityCreateParams.Body,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): EntityCreateResponse = create(EntityCreateParams.builder().body(body).build(), requestOptions)

    /** @see create */
    fun create(body: EntityCreateParams.Body): EntityCreateResponse = create(body, RequestOptions.none())

    /** @see create */
    fun create(
        individual: EntityCreateParams.Body.Individual,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): EntityCreateResponse =
        create(EntityCreateParams.Body.ofIndividual(individual), requestOptions)

    /** @see create */
    fun create(individual: EntityCreateParams.Body.Individual): EntityCreateResponse =
        create(individual, RequestOptions.none())

    /** @see create */
    fun create(
        corporation: EntityCreateParams.Body.Corporation,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): EntityCreateResponse =
        create(EntityCreateParams.Body.ofCorporation(corporation), requestOptions)

    /** @see create */
    fun create(corporation: EntityCreateParams.Body.Corporation): EntityCreateResponse =
        create(corporation, RequestOptions.none())

    /** View an entity. */
    fun retrieve(entId: String): EntityRetrieveResponse = retrieve(entId, EntityRetrieveParams.none())

    /** @see retrieve */
    fun retrieve(
        entId: String,
        params: EntityRetrieveParams = EntityRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): EntityRetrieveResponse = retrieve(params.toBuilder().entId(entId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(entId: String, params: EntityRetrieveParams = EntityRetrieveParams.none()): EntityRetrieveResponse =
        retrieve(entId, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        params: EntityRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): EntityRetrieveResponse

    /** @see retrieve */
    fun retrieve(params: EntityRetrieveParams): EntityRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(entId: String, requestOptions: RequestOptions): EntityRetrieveResponse =
        retrieve(entId, EntityRetrieveParams.none(), requestOptions)

    /** Update an existing entity. */
    fun update(entId: String): EntityUpdateResponse = update(entId, EntityUpdateParams.none())

    /** @see update */
    fun update(
        entId: String,
        params: EntityUpdateParams = EntityUpdateParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): EntityUpdateResponse = update(params.toBuilder().entId(entId).build(), requestOptions)

    /** @see update */
    fun update(entId: String, params: EntityUpdateParams = EntityUpdateParams.none()): EntityUpdateResponse =
        update(entId, params, RequestOptions.none())

    /** @see update */
    fun update(
        params: EntityUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): EntityUpdateResponse

    /** @see update */
    fun update(params: EntityUpdateParams): EntityUpdateResponse =
        update(params, RequestOptions.none())

    /** @see update */
    fun update(entId: String, requestOptions: RequestOptions): EntityUpdateResponse =
        update(entId, EntityUpdateParams.none(), requestOptions)

    /** List entities. */
    fun list(): EntityListResponse = list(EntityListParams.none())

    /** @see list */
    fun list(
        params: EntityListParams = EntityListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): EntityListResponse

    /** @see list */
    fun list(params: EntityListParams = EntityListParams.none()): EntityListResponse =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(requestOptions: RequestOptions): EntityListResponse =
        list(EntityListParams.none(), requestOptions)

    /**
     * A view of [EntityService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the provided options set.
         *
         * @param modifier A function that can add additional options to the current options object.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        // Raw counterpart of attributes(). Each accessor in this view returns the nested
        // WithRawResponse type of the same sub-service, so the declared type stays a raw-response
        // view when moving to a sub-resource.
        fun attributes(): AttributeService.WithRawResponse

        // Returns AuthSessionService.WithRawResponse. Like every accessor in this view it is
        // abstract, so implementations must supply it.
        fun authSession(): AuthSessionService.WithRawResponse

        // Returns ManualAuthSessionService.WithRawResponse, which is a separate type from the auth
        // session view above.
        fun manualAuthSession(): ManualAuthSessionService.WithRawResponse

        // Returns CreditScoreService.WithRawResponse. The accessor itself carries no
        // @MustBeClosed, because only the request methods in this view return an HttpResponseFor.
        fun creditScores(): CreditScoreService.WithRawResponse

        // Returns SensitiveService.WithRawResponse. Calling withOptions on this view returns
        // another WithRawResponse, which declares this same accessor.
        fun sensitive(): SensitiveService.WithRawResponse

        // Returns ConsentService.WithRawResponse. The return type is non-null, so implementations
        // must always supply a view.
        fun consent(): ConsentService.WithRawResponse

        // Returns VehicleService.WithRawResponse. It takes no parameters, so request options
        // cannot be set through this accessor.
        fun vehicles(): VehicleService.WithRawResponse

        // Returns ProductService.WithRawResponse, mirroring products() in the outer interface one
        // for one.
        fun products(): ProductService.WithRawResponse

        // Returns SubscriptionService.WithRawResponse. The outer subscriptions() and this accessor
        // are separate abstract members, so an implementation must provide both.
        fun subscriptions(): SubscriptionService.WithRawResponse

        // Returns ConnectService.WithRawResponse. It is paired with manualConnect() below, which
        // returns a different view type.
        fun connect(): ConnectService.WithRawResponse

        // Returns ManualConnectService.WithRawResponse. It takes no entity id, so nothing in this
        // call scopes the view to one entity.
        fun manualConnect(): ManualConnectService.WithRawResponse

        // Returns IdentityService.WithRawResponse. No method in this view delegates to it.
        fun identities(): IdentityService.WithRawResponse

        // Returns VerificationSessionService.WithRawResponse. This view holds fourteen such
        // accessors, one for each in EntityService, and all of them are abstract.
        fun verificationSessions(): VerificationSessionService.WithRawResponse

        // Returns RefreshCapabilityService.WithRawResponse, the last accessor. The raw create,
        // retrieve, update and list methods after it are each marked @MustBeClosed, so the caller
        // must close every response they return.
        fun refreshCapabilities(): RefreshCapabilityService.WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [EntityService.create].
         */
        @MustBeClosed
        fun create(params: EntityCreateParams): HttpResponseFor<EntityCreateResponse> =
            create(params, RequestOptions.none())

        /** @see create */
        @MustBeClosed
        fun create(
            params: EntityCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<EntityCreateResponse>

        /** @see create */
        @MustBeClosed
        fun create(
            body: EntityCreateParams.Body,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<EntityCreateResponse> =
            create(EntityCreateParams.builder().body(body).build(), requestOptions)

        /** @see create */
        @MustBeClosed
        fun create(body: EntityCreateParams.Body): HttpResponseFor<EntityCreateResponse> =
            create(body, RequestOptions.none())

        /** @see create */
        @MustBeClosed
        fun create(
            individual: EntityCreateParams.Body.Individual,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<EntityCreateResponse> =
            create(EntityCreateParams.Body.ofIndividual(individual), requestOptions)

        /** @see create */
        @MustBeClosed
        fun create(
            individual: EntityCreateParams.Body.Individual
        ): HttpResponseFor<EntityCreateResponse> = create(individual, RequestOptions.none())

        /** @see create */
        @MustBeClosed
        fun create(
            corporation: EntityCreateParams.Body.Corporation,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<EntityCreateResponse> =
            create(EntityCreateParams.Body.ofCorporation(corporation), requestOptions)

        /** @see create */
        @MustBeClosed
        fun create(
            corporation: EntityCreateParams.Body.Corporation
        ): HttpResponseFor<EntityCreateResponse> = create(corporation, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [EntityService.retrieve].
         */
        @MustBeClosed
        fun retrieve(entId: String): HttpResponseFor<EntityRetrieveResponse> =
            retrieve(entId, EntityRetrieveParams.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            entId: String,
            params: EntityRetrieveParams = EntityRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<EntityRetrieveResponse> =
            retrieve(params.toBuilder().entId(entId).build(), requestOptions)

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            entId: String,
            params: EntityRetrieveParams = EntityRetrieveParams.none(),
        ): HttpResponseFor<EntityRetrieveResponse> = retrieve(entId, params, RequestOptions.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            params: EntityRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<EntityRetrieveResponse>

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(params: EntityRetrieveParams): HttpResponseFor<EntityRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            entId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<EntityRetrieveResponse> =
            retrieve(entId, EntityRetrieveParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [EntityService.update].
         */
        @MustBeClosed
        fun update(entId: String): HttpResponseFor<EntityUpdateResponse> =
            update(entId, EntityUpdateParams.none())

        /** @see update */
        @MustBeClosed
        fun update(
            entId: String,
            params: EntityUpdateParams = EntityUpdateParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<EntityUpdateResponse> =
            update(params.toBuilder().entId(entId).build(), requestOptions)

        /** @see update */
        @MustBeClosed
        fun update(
            entId: String,
            params: EntityUpdateParams = EntityUpdateParams.none(),
        ): HttpResponseFor<EntityUpdateResponse> = update(entId, params, RequestOptions.none())

        /** @see update */
        @MustBeClosed
        fun update(
            params: EntityUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<EntityUpdateResponse>

        /** @see update */
        @MustBeClosed
        fun update(params: EntityUpdateParams): HttpResponseFor<EntityUpdateResponse> =
            update(params, RequestOptions.none())

        /** @see update */
        @MustBeClosed
        fun update(
            entId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<EntityUpdateResponse> =
            update(entId, EntityUpdateParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [EntityService.list].
         */
        @MustBeClosed
        fun list(): HttpResponseFor<EntityListResponse> = list(EntityListParams.none())

        /** @see list */
        @MustBeClosed
        fun list(
            params: EntityListParams = EntityListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<EntityListResponse>

        /** @see list */
        @MustBeClosed
        fun list(
            params: EntityListParams = EntityListParams.none()
        ): HttpResponseFor<EntityListResponse> = list(params, RequestOptions.none())

        /** @see list */
        @MustBeClosed
        fun list(requestOptions: RequestOptions): HttpResponseFor<EntityListResponse> =
            list(EntityListParams.none(), requestOptions)
    }
}

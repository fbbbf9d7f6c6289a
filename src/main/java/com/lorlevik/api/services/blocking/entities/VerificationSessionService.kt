package com.lorlevik.api.services.blocking.entities

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.verificationsessions.VerificationSessionCreateParams
import com.lorlevik.api.models.entities.verificationsessions.VerificationSessionCreateResponse
import com.lorlevik.api.models.entities.verificationsessions.VerificationSessionListParams
import com.lorlevik.api.models.entities.verificationsessions.VerificationSessionListResponse
import com.lorlevik.api.models.entities.verificationsessions.VerificationSessionRetrieveParams
import com.lorlevik.api.models.entities.verificationsessions.VerificationSessionRetrieveResponse
import com.lorlevik.api.models.entities.verificationsessions.VerificationSessionUpdateParams
import com.lorlevik.api.models.entities.verificationsessions.VerificationSessionUpdateResponse
import java.util.function.Consumer

/** Verification sessions of an entity. */
interface VerificationSessionService {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): VerificationSessionService

    /** Creates a verification session for an entity. */
    fun create(entityId: String, params: VerificationSessionCreateParams): VerificationSessionCreateResponse =
        create(entityId, params, RequestOptions.none())

    /** @see create */
    fun create(entityId: String, params: VerificationSessionCreateParams, requestOptions: RequestOptions = RequestOptions.none()): VerificationSessionCreateResponse =
        create(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** @see create */
    fun create(params: VerificationSessionCreateParams): VerificationSessionCreateResponse =
        create(params, RequestOptions.none())

    /** @see create */
    fun create(params: VerificationSessionCreateParams, requestOptions: RequestOptions = RequestOptions.none()): VerificationSessionCreateResponse

    /** Retrieves a verification session of an entity. */
    fun retrieve(evfId: String, params: VerificationSessionRetrieveParams): VerificationSessionRetrieveResponse =
        retrieve(evfId, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(evfId: String, params: VerificationSessionRetrieveParams, requestOptions: RequestOptions = RequestOptions.none()): VerificationSessionRetrieveResponse =
        retrieve(params.toBuilder().evfId(evfId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(params: VerificationSessionRetrieveParams): VerificationSessionRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(params: VerificationSessionRetrieveParams, requestOptions: RequestOptions = RequestOptions.none()): VerificationSessionRetrieveResponse

    /** Updates a verification session of an entity. */
    fun update(evfId: String, params: VerificationSessionUpdateParams): VerificationSessionUpdateResponse =
        update(evfId, params, RequestOptions.none())

    /** @see update */
    fun update(evfId: String, params: VerificationSessionUpdateParams, requestOptions: RequestOptions = RequestOptions.none()): VerificationSessionUpdateResponse =
        update(params.toBuilder().evfId(evfId).build(), requestOptions)

    /** @see update */
    fun update(params: VerificationSessionUpdateParams): VerificationSessionUpdateResponse =
        update(params, RequestOptions.none())

    /** @see update */
    fun update(params: VerificationSessionUpdateParams, requestOptions: RequestOptions = RequestOptions.none()): VerificationSessionUpdateResponse

    /** Lists the verification sessions of an entity. */
    fun list(entityId: String): VerificationSessionListResponse =
        list(entityId, VerificationSessionListParams.none())

    /** @see list */
    fun list(entityId: String, params: VerificationSessionListParams = VerificationSessionListParams.none(), requestOptions: RequestOptions = RequestOptions.none()): VerificationSessionListResponse =
        list(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** @see list */
    fun list(entityId: String, params: VerificationSessionListParams = VerificationSessionListParams.none()): VerificationSessionListResponse =
        list(entityId, params, RequestOptions.none())

    /** @see list */
    fun list(params: VerificationSessionListParams, requestOptions: RequestOptions = RequestOptions.none()): VerificationSessionListResponse

    /** @see list */
    fun list(params: VerificationSessionListParams): VerificationSessionListResponse =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(entityId: String, requestOptions: RequestOptions): VerificationSessionListResponse =
        list(entityId, VerificationSessionListParams.none(), requestOptions)

    /** A view of [VerificationSessionService] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** Returns a raw HTTP response, but is otherwise the same as [VerificationSessionService.create]. */
        @MustBeClosed
        fun create(entityId: String, params: VerificationSessionCreateParams): HttpResponseFor<VerificationSessionCreateResponse> =
            create(entityId, params, RequestOptions.none())

        /** @see create */
        @MustBeClosed
        fun create(entityId: String, params: VerificationSessionCreateParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<VerificationSessionCreateResponse> =
            create(params.toBuilder().entityId(entityId).build(), requestOptions)

        /** @see create */
        @MustBeClosed
        fun create(params: VerificationSessionCreateParams): HttpResponseFor<VerificationSessionCreateResponse> =
            create(params, RequestOptions.none())

        /** @see create */
        @MustBeClosed
        fun create(params: VerificationSessionCreateParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<VerificationSessionCreateResponse>

        /** Returns a raw HTTP response, but is otherwise the same as [VerificationSessionService.retrieve]. */
        @MustBeClosed
        fun retrieve(evfId: String, params: VerificationSessionRetrieveParams): HttpResponseFor<VerificationSessionRetrieveResponse> =
            retrieve(evfId, params, RequestOptions.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(evfId: String, params: VerificationSessionRetrieveParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<VerificationSessionRetrieveResponse> =
            retrieve(params.toBuilder().evfId(evfId).build(), requestOptions)

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(params: VerificationSessionRetrieveParams): HttpResponseFor<VerificationSessionRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(params: VerificationSessionRetrieveParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<VerificationSessionRetrieveResponse>

        /** Returns a raw HTTP response, but is otherwise the same as [VerificationSessionService.update]. */
        @MustBeClosed
        fun update(evfId: String, params: VerificationSessionUpdateParams): HttpResponseFor<VerificationSessionUpdateResponse> =
            update(evfId, params, RequestOptions.none())

        /** @see update */
        @MustBeClosed
        fun update(evfId: String, params: VerificationSessionUpdateParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<VerificationSessionUpdateResponse> =
            update(params.toBuilder().evfId(evfId).build(), requestOptions)

        /** @see update */
        @MustBeClosed
        fun update(params: VerificationSessionUpdateParams): HttpResponseFor<VerificationSessionUpdateResponse> =
            update(params, RequestOptions.none())

        /** @see update */
        @MustBeClosed
        fun update(params: VerificationSessionUpdateParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<VerificationSessionUpdateResponse>

        /** Returns a raw HTTP response, but is otherwise the same as [VerificationSessionService.list]. */
        @MustBeClosed
        fun list(entityId: String): HttpResponseFor<VerificationSessionListResponse> =
            list(entityId, VerificationSessionListParams.none())

        /** @see list */
        @MustBeClosed
        fun list(entityId: String, params: VerificationSessionListParams = VerificationSessionListParams.none(), requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<VerificationSessionListResponse> =
            list(params.toBuilder().entityId(entityId).build(), requestOptions)

        /** @see list */
        @MustBeClosed
        fun list(entityId: String, params: VerificationSessionListParams = VerificationSessionListParams.none()): HttpResponseFor<VerificationSessionListResponse> =
            list(entityId, params, RequestOptions.none())

        /** @see list */
        @MustBeClosed
        fun list(params: VerificationSessionListParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<VerificationSessionListResponse>

        /** @see list */
        @MustBeClosed
        fun list(params: VerificationSessionListParams): HttpResponseFor<VerificationSessionListResponse> =
            list(params, RequestOptions.none())

        /** @see list */
        @MustBeClosed
        fun list(entityId: String, requestOptions: RequestOptions): HttpResponseFor<VerificationSessionListResponse> =
            list(entityId, VerificationSessionListParams.none(), requestOptions)
    }
}

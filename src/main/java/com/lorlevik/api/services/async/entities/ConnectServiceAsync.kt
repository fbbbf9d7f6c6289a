/*
 * Declares the asynchronous operations for creating, fetching and listing connect sessions, each
 * returning a CompletableFuture instead of a result. Each operation has one abstract method that
 * takes a params object and RequestOptions. Every other overload only fills in defaults or a path
 * identifier and forwards to that method, so an implementer supplies just those three methods plus
 * withRawResponse and withOptions. The nested WithRawResponse interface repeats the same overload
 * chains but yields HttpResponseFor wrappers, which let callers reach the raw HTTP response. On
 * either interface, withOptions returns a view built with the modified ClientOptions.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.connect.ConnectCreateParams
import com.lorlevik.api.models.entities.connect.ConnectCreateResponse
import com.lorlevik.api.models.entities.connect.ConnectListParams
import com.lorlevik.api.models.entities.connect.ConnectListResponse
import com.lorlevik.api.models.entities.connect.ConnectRetrieveParams
import com.lorlevik.api.models.entities.connect.ConnectRetrieveResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Overloads that take entityId or cxnId rebuild params through toBuilder and set that id, so the
 * argument replaces any id already present in params. A missing RequestOptions becomes
 * RequestOptions.none(), and list falls back to ConnectListParams.none(). For example, list("e1")
 * calls list("e1", ConnectListParams.none()), which adds RequestOptions.none(). The three-argument
 * overload then builds params with entityId "e1" and calls the abstract list(params,
 * requestOptions). To change a default, edit every chain that sets it, including the matching
 * chains in WithRawResponse.
 */
interface ConnectServiceAsync {

  /**
   * Returns a view of this service that provides access to raw HTTP responses for each method.
   */
  fun withRawResponse(): WithRawResponse

  /**
   * Returns a view of this service with the given option modifications applied.
   */
  fun withOptions(modifier: Consumer<ClientOptions.Builder>): ConnectServiceAsync

  /** @see [create] */
  fun create(entityId: String, params: ConnectCreateParams): CompletableFuture<ConnectCreateResponse> =
    create(entityId, params, RequestOptions.none())

  /** @see [create] */
  fun create(
    entityId: String,
    params: ConnectCreateParams,
    requestOptions: RequestOptions = RequestOptions.none()
  ): CompletableFuture<ConnectCreateResponse> =
    create(params.toBuilder().entityId(entityId).build(), requestOptions)

  /**
   * Creates a connect session.
   */
  fun create(params: ConnectCreateParams): CompletableFuture<ConnectCreateResponse> =
    create(params, RequestOptions.none())

  /** @see [create] */
  fun create(
    params: ConnectCreateParams,
    requestOptions: RequestOptions = RequestOptions.none()
  ): CompletableFuture<ConnectCreateResponse>

  /** @see [retrieve] */
  fun retrieve(cxnId: String, params: ConnectRetrieveParams): CompletableFuture<ConnectRetrieveResponse> =
    retrieve(cxnId, params, RequestOptions.none())

  /** @see [retrieve] */
  fun retrieve(
    cxnId: String,
    params: ConnectRetrieveParams,
    requestOptions: RequestOptions = RequestOptions.none()
  ): CompletableFuture<ConnectRetrieveResponse> =
    retrieve(params.toBuilder().cxnId(cxnId).build(), requestOptions)

  /**
   * Returns information about an existing connect session.
   */
  fun retrieve(params: ConnectRetrieveParams): CompletableFuture<ConnectRetrieveResponse> =
    retrieve(params, RequestOptions.none())

  /** @see [retrieve] */
  fun retrieve(
    params: ConnectRetrieveParams,
    requestOptions: RequestOptions = RequestOptions.none()
  ): CompletableFuture<ConnectRetrieveResponse>

  /** @see [list] */
  fun list(
    entityId: String,
    params: ConnectListParams = ConnectListParams.none(),
    requestOptions: RequestOptions = RequestOptions.none()
  ): CompletableFuture<ConnectListResponse> =
    list(params.toBuilder().entityId(entityId).build(), requestOptions)

  /**
   * Lists connect sessions for an entity.
   */
  fun list(entityId: String): CompletableFuture<ConnectListResponse> = list(entityId,
      ConnectListParams.none())

  /** @see [list] */
  fun list(entityId: String, params: ConnectListParams = ConnectListParams.none()):
      CompletableFuture<ConnectListResponse> = list(entityId, params, RequestOptions.none())

  /** @see [list] */
  fun list(params: ConnectListParams): CompletableFuture<ConnectListResponse> = list(params,
      RequestOptions.none())

  /** @see [list] */
  fun list(
    params: ConnectListParams,
    requestOptions: RequestOptions = RequestOptions.none()
  ): CompletableFuture<ConnectListResponse>

  /** @see [list] */
  fun list(entityId: String, requestOptions: RequestOptions): CompletableFuture<ConnectListResponse> =
    list(entityId, ConnectListParams.none(), requestOptions)

  /**
   * A view of [ConnectServiceAsync] that provides access to raw HTTP responses for each method.
   */
  interface WithRawResponse {

    /**
     * Returns a view of this service with the given option modifications applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

    /** @see [create] */
    fun create(entityId: String, params: ConnectCreateParams): CompletableFuture<HttpResponseFor<ConnectCreateResponse>> =
        create(entityId, params, RequestOptions.none())

    /** @see [create] */
    fun create(
      entityId: String,
      params: ConnectCreateParams,
      requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<HttpResponseFor<ConnectCreateResponse>> =
        create(params.toBuilder().entityId(entityId).build(), requestOptions)

    /**
     * Creates a connect session.
     */
    fun create(params: ConnectCreateParams): CompletableFuture<HttpResponseFor<ConnectCreateResponse>> =
        create(params, RequestOptions.none())

    /** @see [create] */
    fun create(
      params: ConnectCreateParams,
      requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<HttpResponseFor<ConnectCreateResponse>>

    /** @see [retrieve] */
    fun retrieve(cxnId: String, params: ConnectRetrieveParams): CompletableFuture<HttpResponseFor<ConnectRetrieveResponse>> =
        retrieve(cxnId, params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(
      cxnId: String,
      params: ConnectRetrieveParams,
      requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<HttpResponseFor<ConnectRetrieveResponse>> =
        retrieve(params.toBuilder().cxnId(cxnId).build(), requestOptions)

    /**
     * Returns information about an existing connect session.
     */
    fun retrieve(params: ConnectRetrieveParams): CompletableFuture<HttpResponseFor<ConnectRetrieveResponse>> =
        retrieve(params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(
      params: ConnectRetrieveParams,
      requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<HttpResponseFor<ConnectRetrieveResponse>>

    /** @see [list] */
    fun list(
      entityId: String,
      params: ConnectListParams = ConnectListParams.none(),
      requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<HttpResponseFor<ConnectListResponse>> =
        list(params.toBuilder().entityId(entityId).build(), requestOptions)

    /**
     * Lists connect sessions for an entity.
     */
    fun list(entityId: String): CompletableFuture<HttpResponseFor<ConnectListResponse>> =
        list(entityId, ConnectListParams.none())

    /** @see [list] */
    fun list(entityId: String, params: ConnectListParams = ConnectListParams.none()):
        CompletableFuture<HttpResponseFor<ConnectListResponse>> = list(entityId, params,
        RequestOptions.none())

    /** @see [list] */
    fun list(params: ConnectListParams): CompletableFuture<HttpResponseFor<ConnectListResponse>> =
        list(params, RequestOptions.none())

    /** @see [list] */
    fun list(
      params: ConnectListParams,
      requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<HttpResponseFor<ConnectListResponse>>

    /** @see [list] */
    fun list(entityId: String, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<ConnectListResponse>> =
        list(entityId, ConnectListParams.none(), requestOptions)
  }
}

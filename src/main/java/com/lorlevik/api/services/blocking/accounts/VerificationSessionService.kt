package com.lorlevik.api.services.blocking.accounts

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.verificationsessions.VerificationSessionCreateParams
import com.lorlevik.api.models.accounts.verificationsessions.VerificationSessionCreateResponse
import com.lorlevik.api.models.accounts.verificationsessions.VerificationSessionListParams
import com.lorlevik.api.models.accounts.verificationsessions.VerificationSessionListResponse
import com.lorlevik.api.models.accounts.verificationsessions.VerificationSessionRetrieveParams
import com.lorlevik.api.models.accounts.verificationsessions.VerificationSessionRetrieveResponse
import com.lorlevik.api.models.accounts.verificationsessions.VerificationSessionUpdateParams
import com.lorlevik.api.models.accounts.verificationsessions.VerificationSessionUpdateResponse
import com.lorlevik.api.services.blocking.accounts.verificationsessions.AmountService
import java.util.function.Consumer

/** Service for the verification sessions of an account. */
interface VerificationSessionService {

  /**
   * Returns a view of this service that provides access to raw HTTP responses for each method.
   */
  fun withRawResponse(): WithRawResponse

  /**
   * Returns a view of this service with the supplied client configuration, modified by the given
   * [modifier].
   */
  fun withOptions(modifier: Consumer<ClientOptions.Builder>): VerificationSessionService

  /**
   * Returns the service for amounts, a sub-resource of verification sessions. Its results are
   * parsed models, so for status codes and headers on amount calls use
   * withRawResponse().amounts(), which returns AmountService.WithRawResponse.
   */
  fun amounts(): AmountService

  /** Creates a verification session for the given account. */
  fun create(
    accountId: String,
    params: VerificationSessionCreateParams,
  ): VerificationSessionCreateResponse = create(accountId, params, RequestOptions.none())

  /** Creates a verification session for the given account. */
  fun create(
    accountId: String,
    params: VerificationSessionCreateParams,
    requestOptions: RequestOptions = RequestOptions.none(),
  ): VerificationSessionCreateResponse =
    create(params.toBuilder().accountId(accountId).build(), requestOptions)

  /** Creates a verification session. */
  fun create(params: VerificationSessionCreateParams): VerificationSessionCreateResponse =
    create(params, RequestOptions.none())

  /** Creates a verification session. */
  fun create(
    params: VerificationSessionCreateParams,
    requestOptions: RequestOptions = RequestOptions.none(),
  ): VerificationSessionCreateResponse

  /** Retrieves the verification session of the given AVF. */
  fun retrieve(
    avfId: String,
    params: VerificationSessionRetrieveParams,
  ): VerificationSessionRetrieveResponse = retrieve(avfId, params, RequestOptions.none())

  /** Retrieves the verification session of the given AVF. */
  fun retrieve(
    avfId: String,
    params: VerificationSessionRetrieveParams,
    requestOptions: RequestOptions = RequestOptions.none(),
  ): VerificationSessionRetrieveResponse =
    retrieve(params.toBuilder().avfId(avfId).build(), requestOptions)

  /** Retrieves a verification session. */
  fun retrieve(params: VerificationSessionRetrieveParams): VerificationSessionRetrieveResponse =
    retrieve(params, RequestOptions.none())

  /** Retrieves a verification session. */
  fun retrieve(
    params: VerificationSessionRetrieveParams,
    requestOptions: RequestOptions = RequestOptions.none(),
  ): VerificationSessionRetrieveResponse

  /** Updates the verification session of the given AVF. */
  fun update(
    avfId: String,
    params: VerificationSessionUpdateParams,
  ): VerificationSessionUpdateResponse = update(avfId, params, RequestOptions.none())

  /** Updates the verification session of the given AVF. */
  fun update(
    avfId: String,
    params: VerificationSessionUpdateParams,
    requestOptions: RequestOptions = RequestOptions.none(),
  ): VerificationSessionUpdateResponse =
    update(params.toBuilder().avfId(avfId).build(), requestOptions)

  /** Updates a verification session. */
  fun update(params: VerificationSessionUpdateParams): VerificationSessionUpdateResponse =
    update(params, RequestOptions.none())

  /** Updates a verification session. */
  fun update(
    params: VerificationSessionUpdateParams,
    requestOptions: RequestOptions = RequestOptions.none(),
  ): VerificationSessionUpdateResponse

  /** Lists the verification sessions of the given account. */
  fun list(accountId: String): VerificationSessionListResponse =
    list(accountId, VerificationSessionListParams.none())

  /** Lists the verification sessions of the given account. */
  fun list(
    accountId: String,
    params: VerificationSessionListParams = VerificationSessionListParams.none(),
    requestOptions: RequestOptions = RequestOptions.none(),
  ): VerificationSessionListResponse =
    list(params.toBuilder().accountId(accountId).build(), requestOptions)

  /** Lists the verification sessions of the given account. */
  fun list(
    accountId: String,
    params: VerificationSessionListParams = VerificationSessionListParams.none(),
  ): VerificationSessionListResponse = list(accountId, params, RequestOptions.none())

  /** Lists verification sessions. */
  fun list(
    params: VerificationSessionListParams,
    requestOptions: RequestOptions = RequestOptions.none(),
  ): VerificationSessionListResponse

  /** Lists verification sessions. */
  fun list(params: VerificationSessionListParams): VerificationSessionListResponse =
    list(params, RequestOptions.none())

  /** Lists the verification sessions of the given account. */
  fun list(accountId: String, requestOptions: RequestOptions): VerificationSessionListResponse =
    list(accountId, VerificationSessionListParams.none(), requestOptions)

  /**
   * A view of [VerificationSessionService] that provides access to raw HTTP responses for each
   * method.
   */
  interface WithRawResponse {

    /**
     * Returns a view of this service with the supplied client configuration, modified by the given
     * [modifier].
     */
    fun withOptions(
      modifier: Consumer<ClientOptions.Builder>
    ): VerificationSessionService.WithRawResponse

    /** Returns the raw response view of the amounts service. */
    fun amounts(): AmountService.WithRawResponse

    /**
     * Returns a raw HTTP response, but is otherwise the same as
     * [VerificationSessionService.create].
     */
    @MustBeClosed
    fun create(
      accountId: String,
      params: VerificationSessionCreateParams,
    ): HttpResponseFor<VerificationSessionCreateResponse> =
      create(accountId, params, RequestOptions.none())

    /**
     * Returns a raw HTTP response, but is otherwise the same as
     * [VerificationSessionService.create].
     */
    @MustBeClosed
    fun create(
      accountId: String,
      params: VerificationSessionCreateParams,
      requestOptions: RequestOptions = RequestOptions.none(),
    ): HttpResponseFor<VerificationSessionCreateResponse> =
      create(params.toBuilder().accountId(accountId).build(), requestOptions)

    /**
     * Returns a raw HTTP response, but is otherwise the same as
     * [VerificationSessionService.create].
     */
    @MustBeClosed
    fun create(
      params: VerificationSessionCreateParams
    ): HttpResponseFor<VerificationSessionCreateResponse> = create(params, RequestOptions.none())

    /**
     * Returns a raw HTTP response, but is otherwise the same as
     * [VerificationSessionService.create].
     */
    @MustBeClosed
    fun create(
      params: VerificationSessionCreateParams,
      requestOptions: RequestOptions = RequestOptions.none(),
    ): HttpResponseFor<VerificationSessionCreateResponse>

    /**
     * Returns a raw HTTP response, but is otherwise the same as
     * [VerificationSessionService.retrieve].
     */
    @MustBeClosed
    fun retrieve(
      avfId: String,
      params: VerificationSessionRetrieveParams,
    ): HttpResponseFor<VerificationSessionRetrieveResponse> =
      retrieve(avfId, params, RequestOptions.none())

    /**
     * Returns a raw HTTP response, but is otherwise the same as
     * [VerificationSessionService.retrieve].
     */
    @MustBeClosed
    fun retrieve(
      avfId: String,
      params: VerificationSessionRetrieveParams,
      requestOptions: RequestOptions = RequestOptions.none(),
    ): HttpResponseFor<VerificationSessionRetrieveResponse> =
      retrieve(params.toBuilder().avfId(avfId).build(), requestOptions)

    /**
     * Returns a raw HTTP response, but is otherwise the same as
     * [VerificationSessionService.retrieve].
     */
    @MustBeClosed
    fun retrieve(
      params: VerificationSessionRetrieveParams
    ): HttpResponseFor<VerificationSessionRetrieveResponse> =
      retrieve(params, RequestOptions.none())

    /**
     * Returns a raw HTTP response, but is otherwise the same as
     * [VerificationSessionService.retrieve].
     */
    @MustBeClosed
    fun retrieve(
      params: VerificationSessionRetrieveParams,
      requestOptions: RequestOptions = RequestOptions.none(),
    ): HttpResponseFor<VerificationSessionRetrieveResponse>

    /**
     * Returns a raw HTTP response, but is otherwise the same as
     * [VerificationSessionService.update].
     */
    @MustBeClosed
    fun update(
      avfId: String,
      params: VerificationSessionUpdateParams,
    ): HttpResponseFor<VerificationSessionUpdateResponse> =
      update(avfId, params, RequestOptions.none())

    /**
     * Returns a raw HTTP response, but is otherwise the same as
     * [VerificationSessionService.update].
     */
    @MustBeClosed
    fun update(
      avfId: String,
      params: VerificationSessionUpdateParams,
      requestOptions: RequestOptions = RequestOptions.none(),
    ): HttpResponseFor<VerificationSessionUpdateResponse> =
      update(params.toBuilder().avfId(avfId).build(), requestOptions)

    /**
     * Returns a raw HTTP response, but is otherwise the same as
     * [VerificationSessionService.update].
     */
    @MustBeClosed
    fun update(
      params: VerificationSessionUpdateParams
    ): HttpResponseFor<VerificationSessionUpdateResponse> = update(params, RequestOptions.none())

    /**
     * Returns a raw HTTP response, but is otherwise the same as
     * [VerificationSessionService.update].
     */
    @MustBeClosed
    fun update(
      params: VerificationSessionUpdateParams,
      requestOptions: RequestOptions = RequestOptions.none(),
    ): HttpResponseFor<VerificationSessionUpdateResponse>

    /**
     * Returns a raw HTTP response, but is otherwise the same as
     * [VerificationSessionService.list].
     */
    @MustBeClosed
    fun list(accountId: String): HttpResponseFor<VerificationSessionListResponse> =
      list(accountId, VerificationSessionListParams.none())

    /**
     * Returns a raw HTTP response, but is otherwise the same as
     * [VerificationSessionService.list].
     */
    @MustBeClosed
    fun list(
      accountId: String,
      params: VerificationSessionListParams = VerificationSessionListParams.none(),
      requestOptions: RequestOptions = RequestOptions.none(),
    ): HttpResponseFor<VerificationSessionListResponse> =
      list(params.toBuilder().accountId(accountId).build(), requestOptions)

    /**
     * Returns a raw HTTP response, but is otherwise the same as
     * [VerificationSessionService.list].
     */
    @MustBeClosed
    fun list(
      accountId: String,
      params: VerificationSessionListParams = VerificationSessionListParams.none(),
    ): HttpResponseFor<VerificationSessionListResponse> =
      list(accountId, params, RequestOptions.none())

    /**
     * Returns a raw HTTP response, but is otherwise the same as
     * [VerificationSessionService.list].
     */
    @MustBeClosed
    fun list(
      params: VerificationSessionListParams,
      requestOptions: RequestOptions = RequestOptions.none(),
    ): HttpResponseFor<VerificationSessionListResponse>

    /**
     * Returns a raw HTTP response, but is otherwise the same as
     * [VerificationSessionService.list].
     */
    @MustBeClosed
    fun list(
      params: VerificationSessionListParams
    ): HttpResponseFor<VerificationSessionListResponse> = list(params, RequestOptions.none())

    /**
     * Returns a raw HTTP response, but is otherwise the same as
     * [VerificationSessionService.list].
     */
    @MustBeClosed
    fun list(
      accountId: String,
      requestOptions: RequestOptions,
    ): HttpResponseFor<VerificationSessionListResponse> =
      list(accountId, VerificationSessionListParams.none(), requestOptions)
  }
}

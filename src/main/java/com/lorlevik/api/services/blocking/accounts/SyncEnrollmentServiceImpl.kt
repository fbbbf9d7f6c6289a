/*
 * Enrolls an account into sync with a POST and removes it with a DELETE, both to the same
 * sync_enrollment path under the account. Decoded calls go through a raw view created on first use
 * and call parse on its response, so WithRawResponseImpl holds all request building and decoding.
 * Each raw method checks the account id, builds the request, merges per-call options with the
 * client's, executes, runs the shared error handler and wraps a decode step that closes the
 * response and validates when enabled. The two requests differ only in method and body handling:
 * create always sends a body, delete only when one is present.
 */
package com.lorlevik.api.services.blocking.accounts

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.checkRequired
import com.lorlevik.api.core.handlers.errorBodyHandler
import com.lorlevik.api.core.handlers.errorHandler
import com.lorlevik.api.core.handlers.jsonHandler
import com.lorlevik.api.core.http.HttpMethod
import com.lorlevik.api.core.http.HttpRequest
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.core.http.HttpResponse.Handler
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.core.http.json
import com.lorlevik.api.core.http.parseable
import com.lorlevik.api.core.prepare
import com.lorlevik.api.models.accounts.syncenrollment.SyncEnrollmentCreateParams
import com.lorlevik.api.models.accounts.syncenrollment.SyncEnrollmentCreateResponse
import com.lorlevik.api.models.accounts.syncenrollment.SyncEnrollmentDeleteParams
import com.lorlevik.api.models.accounts.syncenrollment.SyncEnrollmentDeleteResponse
import java.util.function.Consumer
import kotlin.jvm.optionals.getOrNull

class SyncEnrollmentServiceImpl internal constructor(private val clientOptions: ClientOptions) :
    SyncEnrollmentService {

    /**
     * Created once, on first use, then shared by both decoded operations on this instance.
     */
    private val withRawResponse: SyncEnrollmentService.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    override fun withRawResponse(): SyncEnrollmentService.WithRawResponse = withRawResponse

    /**
     * Returns a new service over options rebuilt with the modifier; this instance and its cached
     * raw view keep the old ones.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): SyncEnrollmentService =
        SyncEnrollmentServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * Calls parse right away, so the caller receives only the decoded body.
     */
    override fun create(
        params: SyncEnrollmentCreateParams,
        requestOptions: RequestOptions,
    ): SyncEnrollmentCreateResponse =
        withRawResponse().create(params, requestOptions).parse()

    override fun delete(
        params: SyncEnrollmentDeleteParams,
        requestOptions: RequestOptions,
    ): SyncEnrollmentDeleteResponse =
        withRawResponse().delete(params, requestOptions).parse()

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        SyncEnrollmentService.WithRawResponse {

        // Shared by create and delete and applied to every response before decoding; error bodies
        // are read with the client's JSON mapper.
        private val errorHandler: Handler<HttpResponse> =
            errorHandler(errorBodyHandler(clientOptions.jsonMapper()))

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): SyncEnrollmentService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // Built once with the client's JSON mapper and reused for each create.
        private val createHandler: Handler<SyncEnrollmentCreateResponse> =
            jsonHandler<SyncEnrollmentCreateResponse>(clientOptions.jsonMapper())

        override fun create(
            params: SyncEnrollmentCreateParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<SyncEnrollmentCreateResponse> {
            // The account id is the only required value for enrollment.
            checkRequired("accountId", params.accountId().getOrNull())
            // The params' body is always serialized with the client's mapper; for path param acc_1
            // the request is POST accounts/acc_1/sync_enrollment.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.POST)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("accounts", params._pathParam(0), "sync_enrollment")
                    .body(json(clientOptions.jsonMapper(), params._body()))
                    .build()
                    .prepare(clientOptions, params)
            // Shadows the argument so the rest of the method uses merged options; the !! read of
            // responseValidation below depends on this merge having set it.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            val response = clientOptions.httpClient().execute(request, requestOptions)
            // The error handler inspects the raw response first; decoding is handed to parseable
            // as a lambda that runs when parse is called.
            return errorHandler.handle(response).parseable {
                // use closes the response after decoding, whether that returns or throws.
                response
                    .use { createHandler.handle(it) }
                    .apply {
                        // Validation runs only when the merged options enable it.
                        if (requestOptions.responseValidation!!) {
                            validate()
                        }
                    }
            }
        }

        // Reused for every delete on this instance.
        private val deleteHandler: Handler<SyncEnrollmentDeleteResponse> =
            jsonHandler<SyncEnrollmentDeleteResponse>(clientOptions.jsonMapper())

        override fun delete(
            params: SyncEnrollmentDeleteParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<SyncEnrollmentDeleteResponse> {
            checkRequired("accountId", params.accountId().getOrNull())
            // Same path as create but with DELETE; a body is set only if the params' optional body
            // is present, so an empty one sends no body at all.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.DELETE)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("accounts", params._pathParam(0), "sync_enrollment")
                    .apply { params._body().ifPresent { body(json(clientOptions.jsonMapper(), it)) } }
                    .build()
                    .prepare(clientOptions, params)
            // Same merge as in create, needed before responseValidation is read with !!.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            val response = clientOptions.httpClient().execute(request, requestOptions)
            // Error handling first, then parse-time decoding inside use so the response is always
            // closed.
            return errorHandler.handle(response).parseable {
                response
                    .use { deleteHandler.handle(it) }
                    .apply {
                        // Skipped unless the merged options turn response validation on.
                        if (requestOptions.responseValidation!!) {
                            validate()
                        }
                    }
            }
        }
    }
}

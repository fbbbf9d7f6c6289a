/*
 * Checks behaviour that holds across the client rather than for one resource: how error answers,
 * missing path ids, raw responses and response validation reach the caller. The first three tests
 * use the shared blocking and async clients from StubClients. The last test builds its own clients
 * over the answering HttpClient, which never opens a connection.
 */
package com.lorlevik.api

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.client.MethodClientImpl
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.HttpClient
import com.lorlevik.api.core.http.HttpRequest
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.errors.MethodServiceException
import com.lorlevik.api.models.payments.PaymentRetrieveParams
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class ClientRulesTest {

    @Test
    fun errorAnswersBecomeServiceExceptionsWithTheirBody() {
        // For an id the server has no record of, the expected answer is 404. The exception keeps
        // the parsed error body, so the success flag and data.error.type can be read from it.
        val unknown = assertThrows(MethodServiceException::class.java) { client.payments().retrieve("pmt_000000000000") }
        assertEquals(404, unknown.statusCode())
        assertEquals(false, unknown.body()["success"].asBoolean().get())
        assertEquals("RESOURCE_NOT_FOUND", unknown.body()["data"]["error"].string("type"))

        val empty = assertThrows(MethodServiceException::class.java) { client.payments().create(JsonValue.from(listOf(1))) }
        assertEquals(400, empty.statusCode())

        // Only the client returned by withOptions loses its key, and the test expects 401 from it.
        val noKey = assertThrows(MethodServiceException::class.java) { client.withOptions { it.apiKey(null) }.payments().list() }
        assertEquals(401, noKey.statusCode())

        // Async calls fail inside the future. get() wraps the failure in ExecutionException, and
        // its cause is the same MethodServiceException with status 404.
        val async = assertThrows(ExecutionException::class.java) { async.payments().retrieve("pmt_000000000000").get() }
        assertEquals(404, assertInstanceOf(MethodServiceException::class.java, async.cause).statusCode())
    }

    @Test
    fun missingPathIdFailsBeforeSending() {
        assertThrows(IllegalStateException::class.java) { client.payments().retrieve(PaymentRetrieveParams.none()) }
        // No get() is called here, so the async client must throw on the call itself, before any
        // future exists.
        assertThrows(IllegalStateException::class.java) { async.payments().retrieve(PaymentRetrieveParams.none()) }
    }

    @Test
    fun rawResponseGivesStatusAndHeadersAndParsesOnDemand() {
        // use closes the raw response when the block ends, so parse() must be called inside the
        // block.
        client.payments().withRawResponse().create(json("amount" to 1)).use { raw ->
            assertEquals(200, raw.statusCode())
            assertEquals(listOf("application/json"), raw.headers().values("content-type"))
            assertEquals(1, raw.parse().data()["amount"].asNumber().get().toInt())
        }
    }

    @Test
    fun malformedEnvelopeIsRejectedOnlyWhenResponseValidationIsOn() {
        // The body sends success as a string, but error answers carry it as a boolean. Every
        // request gets this body, so the unreachable base URL is never contacted.
        val lenient = MethodClientImpl(ClientOptions.builder().httpClient(answering("""{"success":"yes","data":{}}""")).baseUrl("http://127.0.0.1:1").build())
        // Validation can be set per client or per RequestOptions. The next four assertions expect
        // the request setting to win in both directions.
        val strict = lenient.withOptions { it.responseValidation(true) }

        assertEquals("yes", lenient.payments().list()._fields()["success"]!!.asString().get())
        assertThrows(MethodInvalidDataException::class.java) { strict.payments().list() }
        assertThrows(MethodInvalidDataException::class.java) {
            lenient.payments().list(RequestOptions.builder().responseValidation(true).build())
        }
        assertFalse(strict.payments().list(RequestOptions.builder().responseValidation(false).build())._fields().isEmpty())
        // The async client follows the client setting too, but the validation error comes wrapped
        // in ExecutionException.
        assertThrows(ExecutionException::class.java) { strict.async().payments().list().get() }
    }

    /**
     * Answers every request with status 200, no headers and the given body. The async variant
     * wraps the blocking result in a completed future.
     */
    private fun answering(body: String) =
        object : HttpClient {
            override fun execute(request: HttpRequest, requestOptions: RequestOptions): HttpResponse =
                object : HttpResponse {
                    override fun statusCode() = 200

                    override fun headers() = Headers.builder().build()

                    override fun body() = body.byteInputStream()

                    override fun close() {}
                }

            override fun executeAsync(request: HttpRequest, requestOptions: RequestOptions) =
                CompletableFuture.completedFuture(execute(request, requestOptions))

            override fun close() {}
        }
}

package com.lorlevik.api

import com.fasterxml.jackson.databind.ObjectMapper
import com.lorlevik.api.client.MethodClient
import com.lorlevik.api.client.MethodClientAsync
import com.lorlevik.api.client.okhttp.MethodOkHttpClient
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.stubs.MethodStubServer
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** One stub server for the test run, and the clients a user would build against it. */
object StubClients {

    val stub: MethodStubServer = MethodStubServer().start()

    val client: MethodClient = MethodOkHttpClient.builder().baseUrl(stub.baseUrl()).apiKey("sk_test").build()

    val async: MethodClientAsync = client.async()
}

/** Puts `{"status":"seeded"}` at [path] on the stub, where no client operation writes; returns its id. */
fun seed(path: String, method: String = "POST"): String {
    val request = HttpRequest.newBuilder(URI(StubClients.stub.baseUrl() + path)).header("Authorization", "Bearer sk_test")
        .method(method, HttpRequest.BodyPublishers.ofString("""{"status":"seeded"}""")).build()
    val body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body()
    return ObjectMapper().readTree(body).at("/data/id").asText()
}

fun json(vararg fields: Pair<String, Any?>): JsonValue = JsonValue.from(mapOf(*fields))

operator fun JsonValue.get(name: String): JsonValue = asObject().get()[name] ?: JsonValue.missing()

fun JsonValue.string(name: String): String = this[name].asString().get()

fun JsonValue.ids(): List<String> = asArray().get().map { it.string("id") }

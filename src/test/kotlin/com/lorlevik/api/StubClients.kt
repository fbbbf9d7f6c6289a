package com.lorlevik.api

import com.lorlevik.api.client.MethodClient
import com.lorlevik.api.client.MethodClientAsync
import com.lorlevik.api.client.okhttp.MethodOkHttpClient
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.stubs.MethodStubServer

/** One stub server for the test run, and the clients a user would build against it. */
object StubClients {

    val stub: MethodStubServer = MethodStubServer().start()

    val client: MethodClient = MethodOkHttpClient.builder().baseUrl(stub.baseUrl()).apiKey("sk_test").build()

    val async: MethodClientAsync = client.async()
}

fun json(vararg fields: Pair<String, Any?>): JsonValue = JsonValue.from(mapOf(*fields))

operator fun JsonValue.get(name: String): JsonValue = asObject().get()[name] ?: JsonValue.missing()

fun JsonValue.string(name: String): String = this[name].asString().get()

fun JsonValue.ids(): List<String> = asArray().get().map { it.string("id") }

@file:JvmName("ErrorHandler")

package com.lorlevik.api.core.handlers

import com.fasterxml.jackson.databind.json.JsonMapper
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.core.http.HttpResponse.Handler
import com.lorlevik.api.errors.MethodServiceException

/** Reads an error answer's body as JSON; a body that is not JSON is kept as a string. */
internal fun errorBodyHandler(jsonMapper: JsonMapper): Handler<JsonValue> =
    object : Handler<JsonValue> {

        override fun handle(response: HttpResponse): JsonValue {
            val bytes = response.body().readBytes()
            return try {
                jsonMapper.readValue(bytes, JsonValue::class.java) ?: JsonValue.missing()
            } catch (e: Exception) {
                JsonValue.from(String(bytes, Charsets.UTF_8))
            }
        }
    }

/** Passes a 2xx response on; for any other status, throws [MethodServiceException] with its body. */
internal fun errorHandler(errorBodyHandler: Handler<JsonValue>): Handler<HttpResponse> =
    object : Handler<HttpResponse> {

        override fun handle(response: HttpResponse): HttpResponse {
            if (response.statusCode() in 200..299) {
                return response
            }
            val body = response.use { errorBodyHandler.handle(it) }
            throw MethodServiceException(response.statusCode(), response.headers(), body)
        }
    }

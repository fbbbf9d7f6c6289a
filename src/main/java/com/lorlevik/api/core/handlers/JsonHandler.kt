/*
 * Builds a handler that parses the whole response body into a reified type, turning any parse
 * failure into MethodInvalidDataException.
 */
@file:JvmName("JsonHandler")

package com.lorlevik.api.core.handlers

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.core.http.HttpResponse.Handler
import com.lorlevik.api.errors.MethodInvalidDataException

/**
 * Inline and reified so jacksonTypeRef<T>() keeps generic arguments such as List<String> at
 * runtime.
 */
internal inline fun <reified T> jsonHandler(jsonMapper: JsonMapper): Handler<T> =
    object : Handler<T> {

        override fun handle(response: HttpResponse): T =
            try {
                jsonMapper.readValue(response.body(), jacksonTypeRef<T>())
            } catch (e: Exception) {
                throw MethodInvalidDataException("Error reading response", e)
            }
    }

/*
 * Wraps a value and a JsonMapper in a JsonHttpRequestBody so the value is sent as JSON.
 */
@file:JvmName("HttpRequestBodies")

package com.lorlevik.api.core.http

import com.fasterxml.jackson.databind.json.JsonMapper

internal fun <T> json(jsonMapper: JsonMapper, value: T): HttpRequestBody = JsonHttpRequestBody(jsonMapper, value)

/*
 * The five request verbs an HttpRequest can carry.
 */
package com.lorlevik.api.core.http

enum class HttpMethod {
    GET,
    POST,
    PUT,
    PATCH,
    DELETE,
}

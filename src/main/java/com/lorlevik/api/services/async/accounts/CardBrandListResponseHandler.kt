/*
 * Deserializes the response body into a CardBrandListResponse with the shared Jackson mapper.
 */
package com.lorlevik.api.services.async.accounts

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.accounts.cardbrands.CardBrandListResponse

class CardBrandListResponseHandler(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<CardBrandListResponse> {

    override fun handle(response: HttpResponse): CardBrandListResponse {
        try {
            // An anonymous TypeReference subclass passes the full target type to Jackson, generic
            // arguments included.
            return jsonMapper.readValue(
                response.body(),
                object : TypeReference<CardBrandListResponse>() {},
            )
        } catch (e: Exception) {
            // Any read or mapping failure becomes this one exception type, with the cause kept.
            throw MethodInvalidDataException("Error reading response", e)
        }
    }
}

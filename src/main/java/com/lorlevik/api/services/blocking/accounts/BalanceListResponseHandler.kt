package com.lorlevik.api.services.blocking.accounts

import com.fasterxml.jackson.databind.json.JsonMapper
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.accounts.balances.BalanceListResponse

class BalanceListResponseHandler(
    private val jsonMapper: JsonMapper,
) : HttpResponse.Handler<BalanceListResponse> {
    override fun handle(response: HttpResponse): BalanceListResponse {
        try {
            return jsonMapper.readValue(
                response.body(),
                BalanceListResponseTypeReference(),
            )
        } catch (e: Exception) {
            throw MethodInvalidDataException("Error reading response", e)
        }
    }
}

/*
 * Produces a retrieve result on demand by reading the response through the raw-response
 * implementation's retrieve handler, then validating the model when request options ask for it.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.accounts.sensitive.SensitiveRetrieveResponse

internal class SensitiveRetrieveResponseReader(private val response: HttpResponse, private val impl: SensitiveServiceAsyncImpl.WithRawResponseImpl, private val requestOptions: RequestOptions) : () -> SensitiveRetrieveResponse {

  override fun invoke(): SensitiveRetrieveResponse {
      // use closes the response after handling, even when handling throws.
      val result : SensitiveRetrieveResponse = response.use { impl.retrieveHandler.handle(it) }
            if (requestOptions.responseValidation!!) {
        result.validate()
      }
      return result
  }
}

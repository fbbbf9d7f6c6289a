/*
 * Exposes parsing of a typed retrieve response as a plain function value, returning whatever the
 * response's parse() yields, unchanged.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.sensitive.SensitiveRetrieveResponse

internal object ParseSensitiveRetrieveResponse : (HttpResponseFor<SensitiveRetrieveResponse>) -> SensitiveRetrieveResponse {

  override fun invoke(response: HttpResponseFor<SensitiveRetrieveResponse>): SensitiveRetrieveResponse {
      return response.parse()
  }
}

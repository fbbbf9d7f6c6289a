/*
 * Exposes parsing of a typed list response as a plain function value, returning whatever the
 * response's parse() yields.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.sensitive.SensitiveListResponse

internal object ParseSensitiveListResponse : (HttpResponseFor<SensitiveListResponse>) -> SensitiveListResponse {

  override fun invoke(response: HttpResponseFor<SensitiveListResponse>): SensitiveListResponse {
      return response.parse()
  }
}

/*
 * Exposes parsing of a typed create response as a plain function value, returning whatever the
 * response's parse() yields.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.sensitive.SensitiveCreateResponse

internal object ParseSensitiveCreateResponse : (HttpResponseFor<SensitiveCreateResponse>) -> SensitiveCreateResponse {

  override fun invoke(response: HttpResponseFor<SensitiveCreateResponse>): SensitiveCreateResponse {
      return response.parse()
  }
}

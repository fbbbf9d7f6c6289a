/*
 * Singleton function that unwraps an HttpResponseFor<AuthSessionUpdateResponse> by calling
 * parse(), usable wherever such a converting lambda is expected.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.authsession.AuthSessionUpdateResponse

internal object ParseAuthSessionUpdateResponse : (HttpResponseFor<AuthSessionUpdateResponse>) -> AuthSessionUpdateResponse {

    override fun invoke(it: HttpResponseFor<AuthSessionUpdateResponse>): AuthSessionUpdateResponse {
      return it.parse()
    }
}

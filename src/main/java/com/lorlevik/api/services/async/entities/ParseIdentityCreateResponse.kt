/*
 * Stateless function object that gets the IdentityCreateResponse out of an HttpResponseFor by
 * calling its parse(), and lets any exception from parse() propagate.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.identities.IdentityCreateResponse

internal object ParseIdentityCreateResponse :
    (HttpResponseFor<IdentityCreateResponse>) -> IdentityCreateResponse {

    override fun invoke(response: HttpResponseFor<IdentityCreateResponse>): IdentityCreateResponse =
        response.parse()
}

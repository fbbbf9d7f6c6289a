/*
 * Stateless function object that gets the IdentityListResponse out of an HttpResponseFor by
 * calling its parse(), and lets any exception from parse() propagate.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.identities.IdentityListResponse

internal object ParseIdentityListResponse :
    (HttpResponseFor<IdentityListResponse>) -> IdentityListResponse {

    override fun invoke(response: HttpResponseFor<IdentityListResponse>): IdentityListResponse =
        response.parse()
}

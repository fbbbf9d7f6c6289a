/*
 * Stateless function object that gets the IdentityRetrieveResponse out of an HttpResponseFor by
 * calling its parse(), and lets any exception from parse() propagate to the caller.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.identities.IdentityRetrieveResponse

internal object ParseIdentityRetrieveResponse :
    (HttpResponseFor<IdentityRetrieveResponse>) -> IdentityRetrieveResponse {

    override fun invoke(response: HttpResponseFor<IdentityRetrieveResponse>): IdentityRetrieveResponse =
        response.parse()
}

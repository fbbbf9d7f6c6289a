/*
 * Turns a typed retrieve response into a PublicKeyRetrieveResponse by calling its parse method, so
 * it can be passed wherever a plain function is expected as a converter.
 */
package com.lorlevik.api.services.async.teams.mle

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.teams.mle.publickeys.PublicKeyRetrieveResponse

internal object ParsePublicKeyRetrieveResponse : (HttpResponseFor<PublicKeyRetrieveResponse>) -> PublicKeyRetrieveResponse {

    override fun invoke(response: HttpResponseFor<PublicKeyRetrieveResponse>): PublicKeyRetrieveResponse = response.parse()

}

/*
 * Turns a typed delete response into a PublicKeyDeleteResponse by calling its parse method, so it
 * can be passed wherever a plain function is expected.
 */
package com.lorlevik.api.services.async.teams.mle

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.teams.mle.publickeys.PublicKeyDeleteResponse

internal object ParsePublicKeyDeleteResponse : (HttpResponseFor<PublicKeyDeleteResponse>) -> PublicKeyDeleteResponse {

    override fun invoke(response: HttpResponseFor<PublicKeyDeleteResponse>): PublicKeyDeleteResponse = response.parse()

}

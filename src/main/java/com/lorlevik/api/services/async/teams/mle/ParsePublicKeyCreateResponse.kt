/*
 * Turns a typed create response into a PublicKeyCreateResponse by calling its parse method, so it
 * can be passed wherever a plain function is expected.
 */
package com.lorlevik.api.services.async.teams.mle

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.teams.mle.publickeys.PublicKeyCreateResponse

internal object ParsePublicKeyCreateResponse : (HttpResponseFor<PublicKeyCreateResponse>) -> PublicKeyCreateResponse {

    override fun invoke(response: HttpResponseFor<PublicKeyCreateResponse>): PublicKeyCreateResponse = response.parse()

}

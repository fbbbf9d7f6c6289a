/*
 * Turns a typed list response into a PublicKeyListResponse by calling its parse method, so it can
 * be passed wherever a plain function is expected.
 */
package com.lorlevik.api.services.async.teams.mle

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.teams.mle.publickeys.PublicKeyListResponse

internal object ParsePublicKeyListResponse : (HttpResponseFor<PublicKeyListResponse>) -> PublicKeyListResponse {

    override fun invoke(response: HttpResponseFor<PublicKeyListResponse>): PublicKeyListResponse = response.parse()

}

/*
 * Maps a session-create HTTP response to its typed body through a stateless singleton function
 * object, which can be passed wherever such a response-to-body mapping is expected.
 */
package com.lorlevik.api.services.async.elements.auth.entities

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.auth.entities.session.SessionCreateResponse

internal object ParseSessionCreateResponse :
    (HttpResponseFor<SessionCreateResponse>) -> SessionCreateResponse {

    override fun invoke(it: HttpResponseFor<SessionCreateResponse>): SessionCreateResponse {
        return it.parse()
    }
}

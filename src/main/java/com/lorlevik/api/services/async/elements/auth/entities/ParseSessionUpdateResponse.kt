/*
 * Maps a session-update HTTP response to its typed body through a stateless singleton function
 * object, which can be passed wherever such a response-to-body mapping is expected.
 */
package com.lorlevik.api.services.async.elements.auth.entities

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.auth.entities.session.SessionUpdateResponse

internal object ParseSessionUpdateResponse :
    (HttpResponseFor<SessionUpdateResponse>) -> SessionUpdateResponse {

    override fun invoke(it: HttpResponseFor<SessionUpdateResponse>): SessionUpdateResponse {
        return it.parse()
    }
}

/*
 * A stateless function object that maps a typed raw HTTP response to its ConnectionUpdateResponse
 * by calling that response's parse().
 */
package com.lorlevik.api.services.async

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.connections.ConnectionUpdateResponse

internal object ParseConnectionUpdateResponse :
    (HttpResponseFor<ConnectionUpdateResponse>) -> ConnectionUpdateResponse {
    override fun invoke(it: HttpResponseFor<ConnectionUpdateResponse>): ConnectionUpdateResponse =
        it.parse()
}

/*
 * A stateless function object that maps a typed raw HTTP response to its ConnectionListResponse by
 * calling that response's parse().
 */
package com.lorlevik.api.services.async

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.connections.ConnectionListResponse

internal object ParseConnectionListResponse :
    (HttpResponseFor<ConnectionListResponse>) -> ConnectionListResponse {
    override fun invoke(it: HttpResponseFor<ConnectionListResponse>): ConnectionListResponse =
        it.parse()
}

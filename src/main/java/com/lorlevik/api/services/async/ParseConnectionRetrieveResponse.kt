/*
 * A stateless function object that maps a typed raw HTTP response to its
 * ConnectionRetrieveResponse by delegating to that response's parse().
 */
package com.lorlevik.api.services.async

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.connections.ConnectionRetrieveResponse

internal object ParseConnectionRetrieveResponse :
    (HttpResponseFor<ConnectionRetrieveResponse>) -> ConnectionRetrieveResponse {
    override fun invoke(
        it: HttpResponseFor<ConnectionRetrieveResponse>
    ): ConnectionRetrieveResponse = it.parse()
}

/*
 * Turns a raw forwarding-request retrieve response into its parsed body, by calling parse() when
 * the object is invoked as a function.
 */
package com.lorlevik.api.services.async

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.forwardingrequests.ForwardingRequestRetrieveResponse

internal object ParseForwardingRequestRetrieveResponse :
    (HttpResponseFor<ForwardingRequestRetrieveResponse>) -> ForwardingRequestRetrieveResponse {

    override fun invoke(
        response: HttpResponseFor<ForwardingRequestRetrieveResponse>
    ): ForwardingRequestRetrieveResponse {
        return response.parse()
    }
}

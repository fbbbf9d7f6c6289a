/*
 * Function object that returns the AttributeRetrieveResponse from a typed HTTP response by calling
 * its parse method.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.attributes.AttributeRetrieveResponse

internal object ParseAttributeRetrieveResponse :
    (HttpResponseFor<AttributeRetrieveResponse>) -> AttributeRetrieveResponse {

    override fun invoke(it: HttpResponseFor<AttributeRetrieveResponse>) =
        it.parse()
}

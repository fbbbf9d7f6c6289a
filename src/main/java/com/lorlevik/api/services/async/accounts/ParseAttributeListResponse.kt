/*
 * Function object that returns the AttributeListResponse from a typed HTTP response by calling its
 * parse method.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.attributes.AttributeListResponse

internal object ParseAttributeListResponse :
    (HttpResponseFor<AttributeListResponse>) -> AttributeListResponse {

    override fun invoke(it: HttpResponseFor<AttributeListResponse>) =
        it.parse()
}

/*
 * Function object that returns the AttributeCreateResponse from a typed HTTP response by calling
 * its parse method.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.attributes.AttributeCreateResponse

internal object ParseAttributeCreateResponse :
    (HttpResponseFor<AttributeCreateResponse>) -> AttributeCreateResponse {

    override fun invoke(it: HttpResponseFor<AttributeCreateResponse>) =
        it.parse()
}

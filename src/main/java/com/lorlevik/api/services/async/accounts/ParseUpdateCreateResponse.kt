/*
 * Stateless function object that turns a typed HTTP response into its create result by calling its
 * parse method.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.updates.UpdateCreateResponse

internal object ParseUpdateCreateResponse : (HttpResponseFor<UpdateCreateResponse>) -> UpdateCreateResponse {
    override fun invoke(it: HttpResponseFor<UpdateCreateResponse>): UpdateCreateResponse = it.parse()
}

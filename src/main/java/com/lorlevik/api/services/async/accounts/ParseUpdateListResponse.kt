/*
 * Stateless function object that turns a typed HTTP response into its list result by calling its
 * parse method.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.updates.UpdateListResponse

internal object ParseUpdateListResponse : (HttpResponseFor<UpdateListResponse>) -> UpdateListResponse {
    override fun invoke(it: HttpResponseFor<UpdateListResponse>): UpdateListResponse = it.parse()
}

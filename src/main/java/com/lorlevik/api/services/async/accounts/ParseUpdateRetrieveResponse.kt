/*
 * Stateless function object that turns a typed HTTP response into its retrieve result by calling
 * its parse method.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.updates.UpdateRetrieveResponse

internal object ParseUpdateRetrieveResponse : (HttpResponseFor<UpdateRetrieveResponse>) -> UpdateRetrieveResponse {
    override fun invoke(it: HttpResponseFor<UpdateRetrieveResponse>): UpdateRetrieveResponse = it.parse()
}

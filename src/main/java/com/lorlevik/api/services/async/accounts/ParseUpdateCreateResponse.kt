package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.updates.UpdateCreateResponse

internal object ParseUpdateCreateResponse : Function1<HttpResponseFor<UpdateCreateResponse>, UpdateCreateResponse> {
    override fun invoke(it: HttpResponseFor<UpdateCreateResponse>): UpdateCreateResponse = it.parse()
}

package com.lorlevik.api.services.async

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.connections.ConnectionListResponse

import kotlin.jvm.functions.Function1

internal object ParseConnectionListResponse :
    Function1<HttpResponseFor<ConnectionListResponse>, ConnectionListResponse> {
    override operator fun invoke(it: HttpResponseFor<ConnectionListResponse>): ConnectionListResponse =
        it.parse()
}

package com.lorlevik.api.services.async

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.connections.ConnectionRetrieveResponse

import kotlin.jvm.functions.Function1

internal object ParseConnectionRetrieveResponse :
    Function1<HttpResponseFor<ConnectionRetrieveResponse>, ConnectionRetrieveResponse> {
    override operator fun invoke(
        it: HttpResponseFor<ConnectionRetrieveResponse>
    ): ConnectionRetrieveResponse = it.parse()
}

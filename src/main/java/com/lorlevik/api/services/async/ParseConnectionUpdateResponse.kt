package com.lorlevik.api.services.async

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.connections.ConnectionUpdateResponse

import kotlin.jvm.functions.Function1

internal object ParseConnectionUpdateResponse :
    Function1<HttpResponseFor<ConnectionUpdateResponse>, ConnectionUpdateResponse> {
    override operator fun invoke(it: HttpResponseFor<ConnectionUpdateResponse>): ConnectionUpdateResponse =
        it.parse()
}

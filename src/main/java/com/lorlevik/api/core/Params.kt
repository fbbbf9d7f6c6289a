package com.lorlevik.api.core

import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams

/** What every operation's params hand to [prepare]: their headers and query params. */
interface Params {

    fun _headers(): Headers

    fun _queryParams(): QueryParams
}

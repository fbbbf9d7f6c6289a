/*
 * One shared instance turns a typed HTTP response into a TeamListResponse by calling the
 * response's own parse.
 */
package com.lorlevik.api.services.async

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.teams.TeamListResponse

internal object ParseTeamListResponse : (HttpResponseFor<TeamListResponse>) -> TeamListResponse {

        override fun invoke(it: HttpResponseFor<TeamListResponse>) = it.parse()
    }

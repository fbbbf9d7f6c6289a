/*
 * Function object that turns a typed HTTP response into a TeamCreateResponse by calling the
 * response's own parse.
 */
package com.lorlevik.api.services.async

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.teams.TeamCreateResponse

internal object ParseTeamCreateResponse : (HttpResponseFor<TeamCreateResponse>) -> TeamCreateResponse {

        override fun invoke(it: HttpResponseFor<TeamCreateResponse>) = it.parse()
    }

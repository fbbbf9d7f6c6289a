package com.lorlevik.api.services.entities

import com.lorlevik.api.StubClients.client
import com.lorlevik.api.models.entities.EntityCreateParams.Body.Individual
import com.lorlevik.api.string

/** Creates an individual entity through the client and gives its id. */
internal fun newEntity(): String =
    client.entities().create(
        Individual.builder().individual(Individual.InnerIndividual.builder().firstName("Kevin").lastName("Doyle").build()).build()
    ).data().string("id")

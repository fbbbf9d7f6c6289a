/*
 * Returns the validity score of whichever body variant it is handed, taken from that variant's own
 * validity method.
 */
package com.lorlevik.api.models.entities

import com.lorlevik.api.core.JsonValue

class EntityCreateParamsBodyValidityVisitor internal constructor() :
    EntityCreateParams.Body.Visitor<Int> {

    override fun visitIndividual(individual: EntityCreateParams.Body.Individual) =
        individual.validity()

    override fun visitCorporation(corporation: EntityCreateParams.Body.Corporation) =
        corporation.validity()

    /**
     * A body whose shape matches neither variant scores 0.
     */
    override fun unknown(json: JsonValue?) = 0
}

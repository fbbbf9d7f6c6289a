/*
 * Runs validate on whichever body variant it is handed, individual or corporation; its internal
 * constructor keeps creation inside this module.
 */
package com.lorlevik.api.models.entities

class EntityCreateParamsBodyValidateVisitor internal constructor() :
    EntityCreateParams.Body.Visitor<Unit> {

    override fun visitIndividual(individual: EntityCreateParams.Body.Individual) {
        individual.validate()
    }

    override fun visitCorporation(corporation: EntityCreateParams.Body.Corporation) {
        corporation.validate()
    }
}

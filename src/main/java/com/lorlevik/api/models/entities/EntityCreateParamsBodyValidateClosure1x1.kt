package com.lorlevik.api.models.entities

class EntityCreateParamsBodyValidateClosure1x1 internal constructor() :
    EntityCreateParams.Body.Visitor<Unit> {

    override fun visitIndividual(individual: EntityCreateParams.Body.Individual) {
        individual.validate()
    }

    override fun visitCorporation(corporation: EntityCreateParams.Body.Corporation) {
        corporation.validate()
    }
}

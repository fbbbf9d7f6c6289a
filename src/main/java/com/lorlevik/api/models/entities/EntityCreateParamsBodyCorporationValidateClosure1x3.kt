package com.lorlevik.api.models.entities

internal object EntityCreateParamsBodyCorporationValidateClosure1x3 :
    (EntityCreateParams.Body.Corporation.Metadata) -> Unit {

    override fun invoke(it: EntityCreateParams.Body.Corporation.Metadata) {
        it.validate()
    }
}

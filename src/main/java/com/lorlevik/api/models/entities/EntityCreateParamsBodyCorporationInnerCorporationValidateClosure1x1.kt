package com.lorlevik.api.models.entities

internal object EntityCreateParamsBodyCorporationInnerCorporationValidateClosure1x1 :
    (MutableList<EntityCorporationOwner>) -> Unit {

    override fun invoke(it: MutableList<EntityCorporationOwner>) {
        it.forEach { owner -> owner.validate() }
    }
}

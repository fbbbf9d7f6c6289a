package com.lorlevik.api.models.entities

internal object EntityCreateParamsBodyCorporationInnerCorporationBuilderFromClosure1x1 :
    (List<EntityCorporationOwner>) -> MutableList<EntityCorporationOwner> {

    override fun invoke(it: List<EntityCorporationOwner>) = it.toMutableList()
}

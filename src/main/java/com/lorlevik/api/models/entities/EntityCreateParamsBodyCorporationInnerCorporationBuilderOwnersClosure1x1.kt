package com.lorlevik.api.models.entities

internal object EntityCreateParamsBodyCorporationInnerCorporationBuilderOwnersClosure1x1 :
    (MutableList<EntityCorporationOwner>) -> MutableList<EntityCorporationOwner> {

    override fun invoke(it: MutableList<EntityCorporationOwner>) = it.toMutableList()
}

/*
 * Makes a new mutable list holding the same owners, so adding or removing on the copy leaves the
 * source unchanged.
 */
package com.lorlevik.api.models.entities

internal object EntityCreateParamsBodyCorporationInnerCorporationMutableOwnersCopy :
    (MutableList<EntityCorporationOwner>) -> MutableList<EntityCorporationOwner> {

    override fun invoke(it: MutableList<EntityCorporationOwner>) = it.toMutableList()
}

/*
 * Turns a read-only owners list into a new mutable list holding the same owners.
 */
package com.lorlevik.api.models.entities

internal object EntityCreateParamsBodyCorporationInnerCorporationOwnersToMutableList :
    (List<EntityCorporationOwner>) -> MutableList<EntityCorporationOwner> {

    override fun invoke(it: List<EntityCorporationOwner>) = it.toMutableList()
}

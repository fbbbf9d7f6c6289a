/*
 * Checks the owners of a corporation.
 */
package com.lorlevik.api.models.entities

internal object EntityCreateParamsBodyCorporationInnerCorporationOwnersValidator :
    (MutableList<EntityCorporationOwner>) -> Unit {

    override fun invoke(it: MutableList<EntityCorporationOwner>) {
        // Each owner is validated in list order, and an empty list passes with no calls.
        it.forEach { owner -> owner.validate() }
    }
}

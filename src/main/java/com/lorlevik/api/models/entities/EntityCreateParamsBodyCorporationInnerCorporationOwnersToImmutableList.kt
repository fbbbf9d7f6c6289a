package com.lorlevik.api.models.entities

import com.lorlevik.api.core.toImmutable

/**
 * Adapter that passes the mutable owner list to the core toImmutable() helper.
 */
internal object EntityCreateParamsBodyCorporationInnerCorporationOwnersToImmutableList :
    (MutableList<EntityCorporationOwner>) -> List<EntityCorporationOwner> {

    override fun invoke(it: MutableList<EntityCorporationOwner>) = it.toImmutable()
}

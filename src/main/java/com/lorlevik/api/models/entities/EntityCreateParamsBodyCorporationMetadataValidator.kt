/*
 * Checks a corporation's metadata by passing it to the metadata object's own validate call.
 */
package com.lorlevik.api.models.entities

internal object EntityCreateParamsBodyCorporationMetadataValidator :
    (EntityCreateParams.Body.Corporation.Metadata) -> Unit {

    override fun invoke(it: EntityCreateParams.Body.Corporation.Metadata) {
        it.validate()
    }
}

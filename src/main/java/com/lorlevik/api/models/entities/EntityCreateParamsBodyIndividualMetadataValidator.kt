/*
 * Checks an individual's metadata by passing it to the metadata object's own validate call.
 */
package com.lorlevik.api.models.entities

internal object EntityCreateParamsBodyIndividualMetadataValidator :
    (EntityCreateParams.Body.Individual.Metadata) -> Unit {

    override fun invoke(it: EntityCreateParams.Body.Individual.Metadata) {
        it.validate()
    }
}

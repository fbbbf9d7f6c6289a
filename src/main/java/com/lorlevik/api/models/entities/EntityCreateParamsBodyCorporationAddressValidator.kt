/*
 * Checks a corporation's address by passing it to the address's own validate call.
 */
package com.lorlevik.api.models.entities

internal object EntityCreateParamsBodyCorporationAddressValidator : (Address) -> Unit {

    override fun invoke(it: Address) {
        it.validate()
    }
}

package com.lorlevik.api.models.entities

internal object EntityCreateParamsBodyIndividualValidateClosure1x2 : (Address) -> Unit {

    override fun invoke(it: Address) {
        it.validate()
    }
}

/*
 * Models a corporation owner that Jackson reads and writes under snake_case names such as
 * first_name, leaving null fields out on output, with an optional nested Address. Builder
 * assembles an owner without checks. validate() enforces the names and then hands a present
 * address to Address.validate().
 */
package com.lorlevik.api.models.entities

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorlevik.api.errors.MethodInvalidDataException

/** A person who owns a part of a corporation; `dob` is a `YYYY-MM-DD` date. */
@JsonInclude(JsonInclude.Include.NON_NULL)
class EntityCorporationOwner
@JsonCreator
private constructor(
    @field:JsonProperty("first_name") private val firstName: String?,
    @field:JsonProperty("last_name") private val lastName: String?,
    @field:JsonProperty("phone") private val phone: String?,
    @field:JsonProperty("email") private val email: String?,
    @field:JsonProperty("dob") private val dob: String?,
    @field:JsonProperty("address") private val address: Address?,
) {

    /** Checks that the owner is named and that its address, if any, is whole. */
    fun validate() = apply {
        // Only the names are required here; phone, email and dob are not checked, so a dob in any
        // format passes.
        if (firstName == null || lastName == null) {
            throw MethodInvalidDataException("An owner needs `first_name` and `last_name`: $firstName, $lastName")
        }
        // Runs after the name check, so an owner missing a name and also holding an incomplete
        // address reports the name; a null address skips this step.
        address?.validate()
    }

    companion object {

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        private var firstName: String? = null
        private var lastName: String? = null
        private var phone: String? = null
        private var email: String? = null
        private var dob: String? = null
        private var address: Address? = null

        fun firstName(firstName: String?) = apply { this.firstName = firstName }

        fun lastName(lastName: String?) = apply { this.lastName = lastName }

        fun phone(phone: String?) = apply { this.phone = phone }

        fun email(email: String?) = apply { this.email = email }

        fun dob(dob: String?) = apply { this.dob = dob }

        fun address(address: Address?) = apply { this.address = address }

        fun build() = EntityCorporationOwner(firstName, lastName, phone, email, dob, address)
    }
}

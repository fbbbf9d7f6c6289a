/*
 * Models a postal address that Jackson maps to and from JSON under the names line1, line2, city,
 * state and zip, leaving null fields out when writing. Instances are built through Builder, which
 * does not check them. validate() is the separate step that enforces the required fields.
 */
package com.lorlevik.api.models.entities

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorlevik.api.errors.MethodInvalidDataException

/** A postal address, as an entity or a corporation's owner has it. */
@JsonInclude(JsonInclude.Include.NON_NULL)
class Address
@JsonCreator
private constructor(
    @field:JsonProperty("line1") private val line1: String?,
    @field:JsonProperty("line2") private val line2: String?,
    @field:JsonProperty("city") private val city: String?,
    @field:JsonProperty("state") private val state: String?,
    @field:JsonProperty("zip") private val zip: String?,
) {

    /** Checks that `line1`, `city`, `state` and `zip` are set; throws [MethodInvalidDataException] if not. */
    fun validate() = apply {
        // line2 is the only optional field; with line1 "1 Main St" and city null, the call throws
        // and the message shows every value, the missing one as null. On success apply returns
        // this same instance, so calls can chain.
        if (line1 == null || city == null || state == null || zip == null) {
            throw MethodInvalidDataException("An address needs `line1`, `city`, `state` and `zip`: $line1, $city, $state, $zip")
        }
    }

    companion object {

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        private var line1: String? = null
        private var line2: String? = null
        private var city: String? = null
        private var state: String? = null
        private var zip: String? = null

        fun line1(line1: String?) = apply { this.line1 = line1 }

        fun line2(line2: String?) = apply { this.line2 = line2 }

        fun city(city: String?) = apply { this.city = city }

        fun state(state: String?) = apply { this.state = state }

        fun zip(zip: String?) = apply { this.zip = zip }

        /**
         * Builds without checking anything; call validate() on the result to enforce the required
         * fields.
         */
        fun build() = Address(line1, line2, city, state, zip)
    }
}

/*
 * Holds a single bearer-auth flag in an immutable value that is created only through the nested
 * builder, with equality and hashing based on that flag alone.
 */
package com.lorlevik.api.core

import java.util.Objects

class SecurityOptions
private constructor(
    @get:JvmName("bearerAuth") val bearerAuth: Boolean,
) {

    companion object {

        @JvmStatic fun builder() = Builder()

        /**
         * Turns bearer auth on, whereas none() keeps the builder's default of false.
         */
        @JvmStatic fun all() = builder().bearerAuth(true).build()

        @JvmStatic fun none() = builder().build()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        return /* spotless:off */ other is SecurityOptions && bearerAuth == other.bearerAuth /* spotless:on */
    }

    override fun hashCode(): Int {
        return /* spotless:off */ Objects.hash(bearerAuth) /* spotless:on */
    }

    override fun toString() = "SecurityOptions{bearerAuth=$bearerAuth}"

    // Seeds a new builder with this flag, so a modified copy can be built while this instance
    // stays unchanged.
    fun toBuilder() = Builder().from(this)

    class Builder {

        // Defaults to false, so a builder left unset yields no bearer auth.
        private var bearerAuth: Boolean = false

        internal fun from(securityOptions: SecurityOptions) = apply {
            bearerAuth = securityOptions.bearerAuth
        }

        fun bearerAuth(bearerAuth: Boolean) = apply { this.bearerAuth = bearerAuth }

        fun build() = SecurityOptions(bearerAuth)
    }
}

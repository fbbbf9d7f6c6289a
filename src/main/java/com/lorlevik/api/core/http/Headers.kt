/*
 * Immutable multi-valued header map: the builder and the built map both use a case-insensitive
 * TreeMap, so names differing only in case share one entry, kept under the first casing put, and
 * list in case-insensitive sorted order.
 */
package com.lorlevik.api.core.http

import java.util.TreeMap

/** HTTP headers; names are case-insensitive. */
class Headers private constructor(private val map: Map<String, List<String>>) {

    fun names(): Set<String> = map.keys

    /**
     * Example: values("content-type") finds a header put as "Content-Type"; an absent name gives
     * an empty list.
     */
    fun values(name: String): List<String> = map[name].orEmpty()

    fun toBuilder() = Builder().putAll(this)

    override fun equals(other: Any?) = this === other || (other is Headers && map == other.map)

    override fun hashCode() = map.hashCode()

    override fun toString() = "Headers{map=$map}"

    companion object {

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        private val map = TreeMap<String, MutableList<String>>(String.CASE_INSENSITIVE_ORDER)

        fun put(name: String, value: String) = apply { map.getOrPut(name) { mutableListOf() }.add(value) }

        fun putAll(headers: Headers) = apply { headers.map.forEach { (name, values) -> values.forEach { put(name, it) } } }

        fun replace(name: String, value: String) = apply { remove(name).put(name, value) }

        /**
         * Clears only the names present in headers, then appends all their values; other names
         * keep theirs.
         */
        fun replaceAll(headers: Headers) = apply {
            headers.names().forEach { remove(it) }
            putAll(headers)
        }

        fun remove(name: String) = apply { map.remove(name) }

        fun build() =
            Headers(
                TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER).apply {
                    // Values are copied so later builder edits do not reach the built Headers.
                    map.forEach { (name, values) -> put(name, values.toList()) }
                }
            )
    }
}

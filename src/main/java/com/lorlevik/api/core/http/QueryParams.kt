/*
 * Immutable multi-valued query map in first-insertion key order, which url() follows when writing
 * the query string.
 */
package com.lorlevik.api.core.http

/** Query parameters of a request, in the order they were put. */
class QueryParams private constructor(private val map: Map<String, List<String>>) {

    fun keys(): Set<String> = map.keys

    fun values(key: String): List<String> = map[key].orEmpty()

    fun toBuilder() = Builder().putAll(this)

    override fun equals(other: Any?) = this === other || (other is QueryParams && map == other.map)

    override fun hashCode() = map.hashCode()

    override fun toString() = "QueryParams{map=$map}"

    companion object {

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        /**
         * Keys are case-sensitive here, unlike Headers; each key's values keep their append order.
         */
        private val map = LinkedHashMap<String, MutableList<String>>()

        fun put(key: String, value: String) = apply { map.getOrPut(key) { mutableListOf() }.add(value) }

        fun putAll(queryParams: QueryParams) = apply { queryParams.map.forEach { (key, values) -> values.forEach { put(key, it) } } }

        /**
         * Clears only keys present in the argument, then appends their values; other keys keep
         * theirs.
         */
        fun replaceAll(queryParams: QueryParams) = apply {
            queryParams.keys().forEach { map.remove(it) }
            putAll(queryParams)
        }

        /**
         * Copies the value lists so later builder edits do not reach the built instance.
         */
        fun build() = QueryParams(LinkedHashMap(map.mapValues { it.value.toList() }))
    }
}

/*
 * Wraps a Jackson JsonNode so callers can build request bodies from plain Kotlin values and read
 * replies without fixed types. Each as* accessor returns an empty Optional when the node holds a
 * different JSON type.
 */
package com.lorlevik.api.core

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.databind.node.MissingNode
import com.fasterxml.jackson.databind.node.NullNode
import com.fasterxml.jackson.module.kotlin.kotlinModule
import java.util.Optional
import com.fasterxml.jackson.annotation.JsonValue as JacksonValue

/** Any JSON value, as sent to or read from the API. */
class JsonValue private constructor(private val node: JsonNode) {

    @JacksonValue fun _node(): JsonNode = node

    /**
     * Missing means the value is absent, as from missing(); isNull is true only for an explicit
     * JSON null.
     */
    fun isMissing(): Boolean = node.isMissingNode

    fun isNull(): Boolean = node.isNull

    fun asBoolean(): Optional<Boolean> = if (node.isBoolean) Optional.of(node.booleanValue()) else Optional.empty()

    fun asNumber(): Optional<Number> = if (node.isNumber) Optional.of(node.numberValue()) else Optional.empty()

    /**
     * No conversion is done: for the number 5000 this returns empty, not the text 5000.
     */
    fun asString(): Optional<String> = if (node.isTextual) Optional.of(node.textValue()) else Optional.empty()

    fun asArray(): Optional<List<JsonValue>> =
        if (node.isArray) Optional.of(node.map { JsonValue(it) }.toImmutable()) else Optional.empty()

    fun asObject(): Optional<Map<String, JsonValue>> =
        if (node.isObject) Optional.of(node.fields().asSequence().associate { it.key to JsonValue(it.value) })
        else Optional.empty()

    /**
     * Equality compares the wrapped nodes structurally, so two values built from equal maps are
     * equal.
     */
    override fun equals(other: Any?) = this === other || (other is JsonValue && node == other.node)

    override fun hashCode() = node.hashCode()

    override fun toString() = if (node.isMissingNode) "" else node.toString()

    companion object {

        private val MAPPER: JsonMapper = JsonMapper.builder().addModule(kotlinModule()).build()

        @JvmStatic
        fun from(value: Any?): JsonValue =
            when (value) {
                is JsonValue -> value
                // Kotlin null becomes a JSON null, never a missing value.
                null -> JsonValue(NullNode.instance)
                else -> JsonValue(MAPPER.valueToTree<JsonNode>(value))
            }

        @JvmStatic fun missing(): JsonValue = JsonValue(MissingNode.getInstance())

        // Used by Jackson when reading a reply; a null node is stored as a JSON null.
        @JvmStatic
        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        internal fun of(node: JsonNode?): JsonValue = JsonValue(node ?: NullNode.instance)
    }
}

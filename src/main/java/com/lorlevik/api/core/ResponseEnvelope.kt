/*
 * Base for response models that keeps every JSON property in an insertion-ordered map, filled
 * through Jackson's any-setter and read on demand by success(), data() and message(). validate()
 * runs those readers once and caches the outcome; equality and hashing rest on the map and the
 * concrete class.
 */
package com.lorlevik.api.core

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.lorlevik.api.errors.MethodInvalidDataException
import java.util.Optional

/**
 * The API's answer envelope, `{"success": boolean, "data": ..., "message": string|null}`, that every
 * response model reads. Fields that it does not know are kept.
 */
abstract class ResponseEnvelope {

    private val fields: MutableMap<String, JsonValue> = LinkedHashMap()

    @JsonAnySetter
    private fun putField(key: String, value: JsonValue?) {
        // A null value is stored through JsonValue.from(null) rather than left out, so the key
        // stays present and field() does not answer missing() for it.
        fields[key] = value ?: JsonValue.from(null)
    }

    @JsonAnyGetter fun _fields(): Map<String, JsonValue> = fields

    private fun field(key: String): JsonValue = fields[key] ?: JsonValue.missing()

    fun success(): Boolean =
        field("success").asBoolean().orElseThrow {
            MethodInvalidDataException("`success` is not a boolean: ${field("success")}")
        }

    fun data(): JsonValue = field("data")

    fun message(): Optional<String> {
        val message = field("message")
        // Absent and null both give empty; {"message": 5} throws instead.
        if (message.isMissing() || message.isNull()) return Optional.empty()
        return Optional.of(
            message.asString().orElseThrow { MethodInvalidDataException("`message` is not a string: $message") }
        )
    }

    /**
     * Set only after every check passes, so a failed validate() checks again on the next call.
     */
    private var validated: Boolean = false

    /** Checks the envelope's types; throws [MethodInvalidDataException] when they are wrong. */
    fun validate() = apply {
        if (validated) return@apply
        success()
        message()
        if (data().isMissing()) throw MethodInvalidDataException("`data` is missing")
        validated = true
    }

    /**
     * Requires the same concrete class, so two subclasses holding equal fields are not equal.
     */
    override fun equals(other: Any?) =
        this === other || (other is ResponseEnvelope && javaClass == other.javaClass && fields == other.fields)

    override fun hashCode() = fields.hashCode()

    override fun toString() = "${javaClass.simpleName}{${fields.entries.joinToString { "${it.key}=${it.value}" }}}"
}

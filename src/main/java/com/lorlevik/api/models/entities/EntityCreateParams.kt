/*
 * Builds the request for creating an entity whose body is either an individual or a corporation,
 * picked by the JSON type field. Body holds one member, or the raw JSON when no shape matches; its
 * Serializer writes that member and its Deserializer reads the tree once, dispatches on type and
 * falls back to the raw node on failure. Callers reach the member through accept() with a Visitor;
 * validate() and validity() run visitors, while Individual and Corporation check type with
 * checkType and score fields with countValid.
 */
package com.lorlevik.api.models.entities

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import com.fasterxml.jackson.databind.ser.std.StdSerializer
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.Params
import com.lorlevik.api.core.checkRequired
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import com.lorlevik.api.errors.MethodInvalidDataException
import java.util.Optional

/** Create an entity: an individual or a corporation. */
class EntityCreateParams
private constructor(
    private val body: Body,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    // Returns the typed Body, not a JsonValue; Body's Serializer decides the JSON that is sent.
    fun _body(): Body = body

    override fun _headers(): Headers = additionalHeaders

    override fun _queryParams(): QueryParams = additionalQueryParams

    fun toBuilder() = Builder().from(this)

    companion object {

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        /**
         * Null until body() is called, and from() copies the source's Body object itself.
         */
        private var body: Body? = null
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        internal fun from(params: EntityCreateParams) = apply {
            body = params.body
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun body(body: Body) = apply { this.body = body }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        /**
         * checkRequired gets the name "body"; with body unset, build() cannot return params, since
         * the constructor needs a non-null Body.
         */
        fun build() =
            EntityCreateParams(checkRequired("body", body), additionalHeaders.build(), additionalQueryParams.build())
    }

    /** The entity to create: an [Individual] or a [Corporation], told apart by `type`. */
    @JsonSerialize(using = Body.Serializer::class)
    @JsonDeserialize(using = Body.Deserializer::class)
    class Body
    // Every construction in this file sets exactly one of individual, corporation and _json; the
    // other two stay null.
    private constructor(
        private val individual: Individual? = null,
        private val corporation: Corporation? = null,
        private val _json: JsonValue? = null,
    ) {

        fun individual(): Optional<Individual> = Optional.ofNullable(individual)

        fun corporation(): Optional<Corporation> = Optional.ofNullable(corporation)

        // Checks individual first, then corporation, else calls unknown() with the raw JSON; a
        // Body read from {"type":"trust"} holds only _json and so reaches unknown().
        fun <T> accept(visitor: Visitor<T>): T =
            when {
                individual != null -> visitor.visitIndividual(individual)
                corporation != null -> visitor.visitCorporation(corporation)
                else -> visitor.unknown(_json)
            }

        // Set only after a validation passes, so later validate() calls return at once; nothing
        // resets it.
        private var validated: Boolean = false

        /** Checks the member's fields; throws [MethodInvalidDataException] for a wrong or unknown body. */
        fun validate(): Body = apply {
            if (validated) return@apply
            // If the visitor throws, the next line is skipped, so a body that failed is checked
            // again on the next call.
            accept(EntityCreateParamsBodyValidateVisitor())
            validated = true
        }

        /** How many of the member's fields are present and valid; 0 for an unknown body. */
        fun validity(): Int = accept(EntityCreateParamsBodyValidityVisitor())

        companion object {

            @JvmStatic fun ofIndividual(individual: Individual) = Body(individual = individual)

            @JvmStatic fun ofCorporation(corporation: Corporation) = Body(corporation = corporation)
        }

        // Implementations handle the two known shapes; unknown() has a throwing default, so a
        // visitor that keeps it rejects unrecognised bodies.
        interface Visitor<T> {

            fun visitIndividual(individual: Individual): T

            fun visitCorporation(corporation: Corporation): T

            /** Called for a body whose `type` is neither `individual` nor `corporation`. */
            fun unknown(json: JsonValue?): T = throw MethodInvalidDataException("Unknown Body: $json")
        }

        internal class Serializer : StdSerializer<Body>(Body::class.java) {

            /**
             * Writes individual if set, else corporation, else the kept raw JSON, so an
             * unrecognised Body is written from its stored node.
             */
            override fun serialize(value: Body, generator: JsonGenerator, provider: SerializerProvider) =
                provider.defaultSerializeValue(value.individual ?: value.corporation ?: value._json, generator)
        }

        internal class Deserializer : StdDeserializer<Body>(Body::class.java) {

            override fun deserialize(parser: JsonParser, context: DeserializationContext): Body {
                // The input is read into a tree once so the type field can be checked before the
                // tree is read again as a concrete class.
                val codec = parser.codec
                val node = codec.readTree<JsonNode>(parser)
                // Replays the tree as tokens into the given type; runCatching turns any thrown
                // error into null, which leads to the raw-JSON fallback.
                fun <T> read(type: TypeReference<T>): T? =
                    runCatching { codec.readValue(codec.treeAsTokens(node), type) }.getOrNull()
                // textValue() is null unless the type field is a JSON string, so a missing,
                // numeric or object type takes the else branch.
                return when (node.get("type")?.textValue()) {
                    "individual" ->
                        read(EntityCreateParamsBodyIndividualTypeReference())?.let {
                            // If the contents fail to read as an Individual, read() gives null,
                            // let is skipped and the elvis below keeps the raw node.
                            Body(individual = it)
                        }
                    "corporation" ->
                        read(EntityCreateParamsBodyCorporationTypeReference())?.let {
                            Body(corporation = it)
                        }
                    else -> null
                } ?: Body(_json = JsonValue.from(node))
            }
        }

        /** A person. */
        @JsonInclude(JsonInclude.Include.NON_NULL)
        class Individual
        // Jackson fills these from the JSON keys named in each JsonProperty, and NON_NULL leaves
        // null fields out on write.
        @JsonCreator
        private constructor(
            @field:JsonProperty("type") private val type: String?,
            @field:JsonProperty("individual") private val individual: InnerIndividual?,
            @field:JsonProperty("address") private val address: Address?,
            @field:JsonProperty("metadata") private val metadata: Metadata?,
        ) {

            /** Checks `type` and that `individual` is set, then the address and the metadata. */
            fun validate() = apply {
                // Both Builder.build() and the Body Deserializer's dispatch yield an Individual
                // whose type is "individual", so those paths always pass this check.
                checkType(type, "individual")
                // InnerIndividual has no validate(), so only its presence is checked, not its
                // fields.
                if (individual == null) throw MethodInvalidDataException("`individual` is required")
                address?.let(EntityCreateParamsBodyIndividualAddressValidator)
                metadata?.let(EntityCreateParamsBodyIndividualMetadataValidator)
            }

            // Each lambda scores 1 when it gives non-null without throwing: type "individual",
            // inner individual set, no address and metadata set scores 3 of 4; metadata is scored
            // on presence alone.
            fun validity(): Int =
                countValid({ checkType(type, "individual") }, { individual }, { address?.validate() }, { metadata })

            companion object {

                @JvmStatic fun builder() = Builder()
            }

            class Builder internal constructor() {

                private var individual: InnerIndividual? = null
                private var address: Address? = null
                private var metadata: Metadata? = null

                fun individual(individual: InnerIndividual?) = apply { this.individual = individual }

                fun address(address: Address?) = apply { this.address = address }

                fun metadata(metadata: Metadata?) = apply { this.metadata = metadata }

                /**
                 * The type cannot be set on this builder; it is always "individual", the value the
                 * Deserializer dispatches on.
                 */
                fun build() = Individual("individual", individual, address, metadata)
            }

            /** The person's details; `dob` is a `YYYY-MM-DD` date. */
            @JsonInclude(JsonInclude.Include.NON_NULL)
            class InnerIndividual
            // All five fields are optional strings kept as given; nothing in this class parses
            // dob.
            @JsonCreator
            private constructor(
                @field:JsonProperty("first_name") private val firstName: String?,
                @field:JsonProperty("last_name") private val lastName: String?,
                @field:JsonProperty("phone") private val phone: String?,
                @field:JsonProperty("email") private val email: String?,
                @field:JsonProperty("dob") private val dob: String?,
            ) {

                companion object {

                    @JvmStatic fun builder() = Builder()
                }

                class Builder internal constructor() {

                    private var firstName: String? = null
                    private var lastName: String? = null
                    private var phone: String? = null
                    private var email: String? = null
                    private var dob: String? = null

                    fun firstName(firstName: String?) = apply { this.firstName = firstName }

                    fun lastName(lastName: String?) = apply { this.lastName = lastName }

                    fun phone(phone: String?) = apply { this.phone = phone }

                    fun email(email: String?) = apply { this.email = email }

                    fun dob(dob: String?) = apply { this.dob = dob }

                    fun build() = InnerIndividual(firstName, lastName, phone, email, dob)
                }
            }

            /** Free key/value pairs kept with the entity. */
            class Metadata private constructor() {

                /**
                 * LinkedHashMap keeps insertion order, so keys are written in the order they were
                 * read or put.
                 */
                private val additionalProperties: MutableMap<String, JsonValue> = LinkedHashMap()

                /**
                 * Jackson passes each key of the metadata object here; a null value is stored as
                 * JsonValue.from(null) so the key is kept, and a repeated key replaces the earlier
                 * value.
                 */
                @JsonAnySetter
                private fun putAdditionalProperty(key: String, value: JsonValue?) {
                    additionalProperties[key] = value ?: JsonValue.from(null)
                }

                /**
                 * Returns the backing map itself, not a copy; Jackson writes each entry as a key
                 * of the metadata object.
                 */
                @JsonAnyGetter fun _additionalProperties(): Map<String, JsonValue> = additionalProperties

                /** Any JSON value may stand in metadata: there is nothing to check. */
                fun validate() = apply {}

                companion object {

                    @JvmStatic fun builder() = Builder()
                }

                class Builder internal constructor() {

                    private val additionalProperties: MutableMap<String, JsonValue> = LinkedHashMap()

                    fun putAdditionalProperty(key: String, value: JsonValue) = apply { additionalProperties[key] = value }

                    /**
                     * putAll copies the entries into the new Metadata's own map, so later puts on
                     * this builder do not reach built objects.
                     */
                    fun build() = Metadata().also { it.additionalProperties.putAll(additionalProperties) }
                }
            }
        }

        /** A business. */
        @JsonInclude(JsonInclude.Include.NON_NULL)
        class Corporation
        @JsonCreator
        private constructor(
            @field:JsonProperty("type") private val type: String?,
            @field:JsonProperty("corporation") private val corporation: InnerCorporation?,
            @field:JsonProperty("address") private val address: Address?,
            @field:JsonProperty("metadata") private val metadata: Metadata?,
        ) {

            /** Checks `type` and that `corporation` is set, then its owners, the address and the metadata. */
            fun validate() = apply {
                // As with Individual, Builder.build() and the Deserializer's dispatch both yield
                // type "corporation", so those paths pass here.
                checkType(type, "corporation")
                (corporation ?: throw MethodInvalidDataException("`corporation` is required")).validate()
                // Absent address or metadata passes; because the inner object's validate() runs
                // first, a throwing owners check means these two are never reached.
                address?.let(EntityCreateParamsBodyCorporationAddressValidator)
                metadata?.let(EntityCreateParamsBodyCorporationMetadataValidator)
            }

            // The second check runs corporation.validate(), which returns the object itself, so it
            // scores 1 only when corporation is set and its owners check does not throw; type
            // "corporation" with an owner-less corporation and nothing else scores 2.
            fun validity(): Int =
                countValid(
                    { checkType(type, "corporation") },
                    { corporation?.validate() },
                    { address?.validate() },
                    { metadata },
                )

            companion object {

                @JvmStatic fun builder() = Builder()
            }

            class Builder internal constructor() {

                private var corporation: InnerCorporation? = null
                private var address: Address? = null
                private var metadata: Metadata? = null

                fun corporation(corporation: InnerCorporation?) = apply { this.corporation = corporation }

                fun address(address: Address?) = apply { this.address = address }

                fun metadata(metadata: Metadata?) = apply { this.metadata = metadata }

                fun build() = Corporation("corporation", corporation, address, metadata)
            }

            /** The business's details: its legal name, trade name (`dba`), EIN and owners. */
            @JsonInclude(JsonInclude.Include.NON_NULL)
            class InnerCorporation
            // All four fields are optional; NON_NULL drops a null owners list from the JSON but
            // keeps an empty one.
            @JsonCreator
            private constructor(
                @field:JsonProperty("name") private val name: String?,
                @field:JsonProperty("dba") private val dba: String?,
                @field:JsonProperty("ein") private val ein: String?,
                @field:JsonProperty("owners") private val owners: List<EntityCorporationOwner>?,
            ) {

                /** Checks each owner. */
                fun validate() = apply {
                    // toMutableList() hands the validator a new list, so it cannot alter the
                    // stored one; a null owners list skips the check.
                    owners?.toMutableList()?.let(EntityCreateParamsBodyCorporationInnerCorporationOwnersValidator)
                }

                fun toBuilder() = Builder().from(this)

                companion object {

                    @JvmStatic fun builder() = Builder()
                }

                class Builder internal constructor() {

                    private var name: String? = null
                    private var dba: String? = null
                    private var ein: String? = null
                    /**
                     * Null means no owners key is sent; addOwner() starts from a new empty list in
                     * that case.
                     */
                    private var owners: MutableList<EntityCorporationOwner>? = null

                    internal fun from(innerCorporation: InnerCorporation) = apply {
                        name = innerCorporation.name
                        dba = innerCorporation.dba
                        ein = innerCorporation.ein
                        owners =
                            innerCorporation.owners?.let(EntityCreateParamsBodyCorporationInnerCorporationOwnersToMutableList)
                    }

                    fun name(name: String?) = apply { this.name = name }

                    fun dba(dba: String?) = apply { this.dba = dba }

                    fun ein(ein: String?) = apply { this.ein = ein }

                    /**
                     * Replaces the whole field, so calling owners() after addOwner() discards the
                     * owners added so far.
                     */
                    fun owners(owners: List<EntityCorporationOwner>) = apply {
                        this.owners = EntityCreateParamsBodyCorporationInnerCorporationOwnersToMutableList(owners)
                    }

                    /**
                     * Passes the current list, or a new empty one when owners is null, through
                     * EntityCreateParamsBodyCorporationInnerCorporationMutableOwnersCopy, then
                     * adds owner to the list it returns and stores that.
                     */
                    fun addOwner(owner: EntityCorporationOwner) = apply {
                        owners =
                            EntityCreateParamsBodyCorporationInnerCorporationMutableOwnersCopy(owners ?: mutableListOf())
                                .apply { add(owner) }
                    }

                    /**
                     * A null owners list stays null and is left out of the JSON; otherwise it
                     * passes through
                     * EntityCreateParamsBodyCorporationInnerCorporationOwnersToImmutableList
                     * first.
                     */
                    fun build() =
                        InnerCorporation(
                            name,
                            dba,
                            ein,
                            owners?.let(EntityCreateParamsBodyCorporationInnerCorporationOwnersToImmutableList),
                        )
                }
            }

            /** Free key/value pairs kept with the entity. */
            class Metadata private constructor() {

                private val additionalProperties: MutableMap<String, JsonValue> = LinkedHashMap()

                @JsonAnySetter
                private fun putAdditionalProperty(key: String, value: JsonValue?) {
                    // As in the individual's metadata, a JSON null is kept as JsonValue.from(null)
                    // and a repeated key overwrites.
                    additionalProperties[key] = value ?: JsonValue.from(null)
                }

                @JsonAnyGetter fun _additionalProperties(): Map<String, JsonValue> = additionalProperties

                /** Any JSON value may stand in metadata: there is nothing to check. */
                fun validate() = apply {}

                companion object {

                    @JvmStatic fun builder() = Builder()
                }

                class Builder internal constructor() {

                    private val additionalProperties: MutableMap<String, JsonValue> = LinkedHashMap()

                    fun putAdditionalProperty(key: String, value: JsonValue) = apply { additionalProperties[key] = value }

                    /**
                     * The entries are copied into the new Metadata's map, so later puts on this
                     * builder leave built objects unchanged.
                     */
                    fun build() = Metadata().also { it.additionalProperties.putAll(additionalProperties) }
                }
            }
        }
    }
}

/**
 * Returns type only when it equals expected and throws otherwise, null included;
 * checkType("corporation", "individual") throws ending "but was corporation", and the non-null
 * result is what lets countValid score a match.
 */
private fun checkType(type: String?, expected: String): String =
    type?.takeIf { it == expected } ?: throw MethodInvalidDataException("`type` must be \"$expected\", but was $type")

/** Counts the checks that give a value without throwing: the present, valid fields. */
private fun countValid(vararg checks: () -> Any?): Int = checks.count { runCatching(it).getOrNull() != null }

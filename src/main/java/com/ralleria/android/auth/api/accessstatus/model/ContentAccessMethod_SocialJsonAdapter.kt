/*
 * Converts between JSON objects and ContentAccessMethod.Social values using Moshi. The constructor
 * looks up one sub-adapter per value type from the given Moshi, and both fromJson and toJson reuse
 * them; stringAdapter serves all three string properties. Reading matches each key against options
 * by index and fills one local per property. Only after the whole object is consumed does it check
 * that the six required properties were seen. Cobranding is optional and tracked separately so its
 * constructor default survives when the key is absent, while writing emits all seven keys in a
 * fixed order.
 */
package com.ralleria.android.auth.api.accessstatus.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.threeten.bp.Instant

class ContentAccessMethod_SocialJsonAdapter(moshi: Moshi) : JsonAdapter<ContentAccessMethod.Social>() {

    /**
     * Index order here must match the branches in fromJson: selectName returns 0 for "id" through
     * 6 for "cobranding", and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "providerCode",
            "authorizedResourceGroups",
            "droppable",
            "createdAt",
            "providerUserId",
            "cobranding"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(),
            "id")
    private val setOfStringAdapter: JsonAdapter<Set<String>> = moshi.adapter(Types.newParameterizedType(Set::class.java,
            String::class.java),
            emptySet(),
            "authorizedResourceGroups")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(),
            "droppable")
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
            emptySet(),
            "createdAt")
    /**
     * Declared nullable because cobranding is the only property whose JSON null is accepted on
     * read.
     */
    private val nullableCobrandingAdapter: JsonAdapter<Cobranding?> = moshi.adapter(Cobranding::class.java,
            emptySet(),
            "cobranding")

    /**
     * Rejects an explicit null for any required key at once, and a missing required key only after
     * endObject; if a key repeats, the later value wins. Example: an object with all six required
     * keys plus "extra":1 reads normally, and "extra" is skipped.
     */
    override fun fromJson(reader: JsonReader): ContentAccessMethod.Social {
        var id: String? = null
        var providerCode: String? = null
        var authorizedResourceGroups: Set<String>? = null
        var droppable: Boolean? = null
        var createdAt: Instant? = null
        var providerUserId: String? = null
        var cobranding: Cobranding? = null
        // Separates "cobranding absent" from "cobranding: null", which both leave cobranding
        // itself null.
        var cobranding_isSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'id' was null at ${reader.path}")
                1 -> providerCode = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'providerCode' was null at ${reader.path}")
                2 -> authorizedResourceGroups = setOfStringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'authorizedResourceGroups' was null at ${reader.path}")
                3 -> droppable = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'droppable' was null at ${reader.path}")
                4 -> createdAt = instantAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'createdAt' was null at ${reader.path}")
                5 -> providerUserId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'providerUserId' was null at ${reader.path}")
                6 -> {
                    cobranding = nullableCobrandingAdapter.fromJson(reader)
                    cobranding_isSet = true
                }
                -1 -> {
                    // Both calls are needed: skipName drops the unmatched key and skipValue drops
                    // the whole value after it, including nested arrays or objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so reader.path in the missing-property errors below names
        // the object rather than a field.
        reader.endObject()
        // Built without cobranding first so its default is there for the copy below; input with
        // "cobranding": null yields null, while input lacking the key keeps whatever the
        // constructor default is.
        val social = ContentAccessMethod.Social(
                id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
                providerCode = providerCode ?: throw JsonDataException(
                        "Required property 'providerCode' missing at ${reader.path}"),
                authorizedResourceGroups = authorizedResourceGroups ?: throw JsonDataException(
                        "Required property 'authorizedResourceGroups' missing at ${reader.path}"),
                droppable = droppable ?: throw JsonDataException(
                        "Required property 'droppable' missing at ${reader.path}"),
                createdAt = createdAt ?: throw JsonDataException(
                        "Required property 'createdAt' missing at ${reader.path}"),
                providerUserId = providerUserId ?: throw JsonDataException(
                        "Required property 'providerUserId' missing at ${reader.path}")
        )
        // Keep the constructor default unless "cobranding" appeared in the JSON
        return social.copy(cobranding = if (cobranding_isSet) cobranding else social.cobranding)
    }

    /**
     * Writes every key, cobranding included even when null, in the same order as options; a null
     * value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ContentAccessMethod.Social?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("providerCode")
        stringAdapter.toJson(writer, value.providerCode)
        writer.name("authorizedResourceGroups")
        setOfStringAdapter.toJson(writer, value.authorizedResourceGroups)
        writer.name("droppable")
        booleanAdapter.toJson(writer, value.droppable)
        writer.name("createdAt")
        instantAdapter.toJson(writer, value.createdAt)
        writer.name("providerUserId")
        stringAdapter.toJson(writer, value.providerUserId)
        writer.name("cobranding")
        nullableCobrandingAdapter.toJson(writer, value.cobranding)
        writer.endObject()
    }

    /**
     * Gives a readable name when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ContentAccessMethod.Social)"
}

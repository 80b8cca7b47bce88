/*
 * Converts between JSON objects and ContentAccessMethod.Sso values using Moshi. All seven
 * properties, cobranding included, are required and non-null. Sub-adapters are looked up once in
 * the constructor and shared by fromJson and toJson; stringAdapter serves id, providerCode and
 * providerUserId alike. fromJson fills one nullable local per key while scanning the object, then
 * builds the Sso only after the object is closed, failing on the first property that was never
 * seen. toJson writes the same seven keys back in the order of options.
 */
package com.ralleria.android.auth.api.accessstatus.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.threeten.bp.Instant

class ContentAccessMethod_SsoJsonAdapter(moshi: Moshi) : JsonAdapter<ContentAccessMethod.Sso>() {

    /**
     * Positions 0 to 6 are what selectName returns and must stay aligned with the when branches; a
     * key not listed yields -1.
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
     * Unlike the Social adapter, this is non-null, so a JSON null for cobranding is rejected
     * rather than stored.
     */
    private val cobrandingAdapter: JsonAdapter<Cobranding> = moshi.adapter(Cobranding::class.java,
            emptySet(),
            "cobranding")

    /**
     * Fails at two points: an explicit null throws while the key is read, and an absent key throws
     * when the Sso is built. A repeated key keeps its last value. Example: an object with every
     * key but "cobranding" reaches the constructor and throws "Required property 'cobranding'
     * missing".
     */
    override fun fromJson(reader: JsonReader): ContentAccessMethod.Sso {
        var id: String? = null
        var providerCode: String? = null
        var authorizedResourceGroups: Set<String>? = null
        var droppable: Boolean? = null
        var createdAt: Instant? = null
        var providerUserId: String? = null
        var cobranding: Cobranding? = null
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
                // Null is rejected here just as for the other keys, so cobranding behaves like
                // every other required property.
                6 -> cobranding = cobrandingAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'cobranding' was null at ${reader.path}")
                -1 -> {
                    // Skips the unmatched key and its value, nested structures included, so extra
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Must come after the loop has consumed every member; the required checks below rely on
        // the locals holding their final values.
        reader.endObject()
        // Each ?: throw runs in argument order, so when several keys are missing the error names
        // the first one, id before providerCode and so on.
        return ContentAccessMethod.Sso(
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
                        "Required property 'providerUserId' missing at ${reader.path}"),
                cobranding = cobranding ?: throw JsonDataException(
                        "Required property 'cobranding' missing at ${reader.path}")
        )
    }

    /**
     * Refuses a null value with NullPointerException, so callers needing JSON null must use
     * nullSafe. Otherwise it writes all seven keys in options order.
     */
    override fun toJson(writer: JsonWriter, value: ContentAccessMethod.Sso?) {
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
        cobrandingAdapter.toJson(writer, value.cobranding)
        writer.endObject()
    }

    /**
     * Readable name when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ContentAccessMethod.Sso)"
}

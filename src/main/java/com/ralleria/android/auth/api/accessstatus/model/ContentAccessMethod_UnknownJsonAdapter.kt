/*
 * Converts between JSON objects and ContentAccessMethod.Unknown values using Moshi, covering only
 * six properties and no cobranding. The four sub-adapters are obtained once in the constructor and
 * reused in both directions, with stringAdapter handling id, providerCode and providerUserId.
 * fromJson collects each recognized key into a local and builds Unknown once the object is closed.
 * toJson writes the six keys back in a fixed order.
 */
package com.ralleria.android.auth.api.accessstatus.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.threeten.bp.Instant

class ContentAccessMethod_UnknownJsonAdapter(moshi: Moshi) : JsonAdapter<ContentAccessMethod.Unknown>() {

    /**
     * selectName returns 0 to 5 by position in this list. "cobranding" is not listed, so for this
     * type it falls into the -1 branch like any other unmatched key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "providerCode",
            "authorizedResourceGroups",
            "droppable",
            "createdAt",
            "providerUserId"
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
     * Every property is required: a JSON null throws at once, a missing key throws after
     * endObject, and for a repeated key the last value wins. Example: an object holding only "id"
     * and "cobranding" skips cobranding, then throws for the missing providerCode.
     */
    override fun fromJson(reader: JsonReader): ContentAccessMethod.Unknown {
        var id: String? = null
        var providerCode: String? = null
        var authorizedResourceGroups: Set<String>? = null
        var droppable: Boolean? = null
        var createdAt: Instant? = null
        var providerUserId: String? = null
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
                -1 -> {
                    // Skipping both name and value leaves the reader at the next key. A cobranding
                    // object read here is discarded, so it never reaches Unknown or toJson.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object first means the required checks below see the final value of each
        // local.
        reader.endObject()
        // Arguments are checked left to right. When several properties are missing, the first one
        // in the order id, providerCode, authorizedResourceGroups, droppable, createdAt,
        // providerUserId is the one reported.
        return ContentAccessMethod.Unknown(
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
    }

    /**
     * A null value throws rather than writing JSON null. Keys read in and written out match,
     * except that a cobranding key read in never comes back out.
     */
    override fun toJson(writer: JsonWriter, value: ContentAccessMethod.Unknown?) {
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
        writer.endObject()
    }

    /**
     * Readable name when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ContentAccessMethod.Unknown)"
}

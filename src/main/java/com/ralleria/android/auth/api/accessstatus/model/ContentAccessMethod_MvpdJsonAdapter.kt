/*
 * Converts ContentAccessMethod.Mvpd to and from a JSON object with seven required, non-null
 * properties, the last being a nested Cobranding object. Each property is handled by an adapter
 * that is resolved once in the constructor. fromJson dispatches on the index that selectName
 * returns and skips unknown keys. toJson emits the properties in the same order and rejects a null
 * value.
 */
package com.ralleria.android.auth.api.accessstatus.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.threeten.bp.Instant

class ContentAccessMethod_MvpdJsonAdapter(moshi: Moshi) : JsonAdapter<ContentAccessMethod.Mvpd>() {
    /**
     * Positions here drive the when in fromJson, so "cobranding" must stay at index 6 to reach the
     * branch that calls cobrandingAdapter.
     */
    private val options =
        JsonReader.Options.of(
            "id", "providerCode", "authorizedResourceGroups", "droppable", "createdAt", "providerUserId", "cobranding"
        )

    /**
     * The string properties id, providerCode and providerUserId all go through this one adapter.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val setOfStringAdapter = moshi.adapter<Set<String>>(
        Types.newParameterizedType(MutableSet::class.java, String::class.java),
        emptySet(), "authorizedResourceGroups"
    )
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "droppable")
    private val instantAdapter = moshi.adapter<Instant>(Instant::class.java, emptySet(), "createdAt")
    /**
     * Cobranding is read and written as a nested value by whatever adapter the Moshi instance
     * supplies, so that adapter's rules apply inside this object.
     */
    private val cobrandingAdapter = moshi.adapter<Cobranding>(Cobranding::class.java, emptySet(), "cobranding")

    override fun fromJson(reader: JsonReader): ContentAccessMethod.Mvpd {
        // A null local after the loop means the key never appeared; a repeated key simply
        // overwrites the earlier value.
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
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> providerCode = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'providerCode' was null at ${reader.path}")
                // Both a JSON null and a missing key are errors, but this branch reports the null
                // case with the value's own path.
                2 -> authorizedResourceGroups = setOfStringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'authorizedResourceGroups' was null at ${reader.path}")
                3 -> droppable = booleanAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'droppable' was null at ${reader.path}")
                4 -> createdAt = instantAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'createdAt' was null at ${reader.path}")
                5 -> providerUserId = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'providerUserId' was null at ${reader.path}")
                // A "cobranding": null entry fails here, before the rest of the object is read.
                6 -> cobranding = cobrandingAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'cobranding' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and then the value discards unrecognised entries of any
                    // shape, so extra fields in the JSON neither fail nor reach the model.
                    reader.skipValue()
                }
            }
        }
        // Missing properties are reported only now, one at a time in argument order, so an object
        // lacking only cobranding passes every earlier check first.
        reader.endObject()
        return ContentAccessMethod.Mvpd(
            id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
            providerCode = providerCode
                ?: throw JsonDataException("Required property 'providerCode' missing at ${reader.path}"),
            authorizedResourceGroups = authorizedResourceGroups
                ?: throw JsonDataException("Required property 'authorizedResourceGroups' missing at ${reader.path}"),
            droppable = droppable
                ?: throw JsonDataException("Required property 'droppable' missing at ${reader.path}"),
            createdAt = createdAt
                ?: throw JsonDataException("Required property 'createdAt' missing at ${reader.path}"),
            providerUserId = providerUserId
                ?: throw JsonDataException("Required property 'providerUserId' missing at ${reader.path}"),
            cobranding = cobranding
                ?: throw JsonDataException("Required property 'cobranding' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: ContentAccessMethod.Mvpd?) {
        if (value == null) {
            // Pass a possibly null Mvpd through nullSafe() rather than calling this adapter
            // directly.
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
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
        // Every call writes all seven property names, ending with cobranding.
        writer.name("cobranding")
        cobrandingAdapter.toJson(writer, value.cobranding)
        writer.endObject()
    }

    /**
     * A fixed label for this adapter; it plays no part in reading or writing.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ContentAccessMethod.Mvpd)"
    }
}

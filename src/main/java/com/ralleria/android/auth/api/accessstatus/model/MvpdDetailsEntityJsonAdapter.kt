/*
 * Converts MvpdDetailsEntity to and from JSON for Moshi, passing the single cobranding object to
 * whatever adapter Moshi supplies for Cobranding.
 */
package com.ralleria.android.auth.api.accessstatus.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MvpdDetailsEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MvpdDetailsEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cobranding")
    /**
     * Resolved once at construction, so the Moshi instance must already be able to build an
     * adapter for Cobranding.
     */
    private val cobrandingAdapter: JsonAdapter<Cobranding> = moshi.adapter(Cobranding::class.java, emptySet(), "cobranding")

    override fun fromJson(reader: JsonReader): MvpdDetailsEntity {
        var cobranding: Cobranding? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Only cobranding maps to index 0; every other key gives -1 and is skipped together
            // with its value.
            when (reader.selectName(options)) {
                0 ->
                    cobranding =
                        cobrandingAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'cobranding' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing cobranding key throws with the reader's path, so the entity is never built
        // without one.
        return MvpdDetailsEntity(
            cobranding = cobranding ?: throw JsonDataException("Required property 'cobranding' missing at ${reader.path}")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: MvpdDetailsEntity?
    ) {
        // As in the other adapters, a null value throws rather than writing JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cobranding")
        cobrandingAdapter.toJson(writer, value.cobranding)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MvpdDetailsEntity)"
}

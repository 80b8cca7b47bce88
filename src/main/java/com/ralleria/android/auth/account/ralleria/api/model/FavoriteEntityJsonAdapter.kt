/*
 * Reads and writes FavoriteEntity as a JSON object with a single required, non-null string "id",
 * and skips other names on read. Both fromJson and toJson go through a String adapter obtained
 * from Moshi at construction.
 */
package com.ralleria.android.auth.account.ralleria.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FavoriteEntityJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    override fun fromJson(reader: JsonReader): FavoriteEntity {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "id" and -1 for any other name; a repeated "id" overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id is still null here only when the object had no "id" key, e.g. {} or {"x":1}, so this
        // throws.
        return FavoriteEntity(
                id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: FavoriteEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    /**
     * 43 only presizes the builder; the result reads GeneratedJsonAdapter(FavoriteEntity).
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("FavoriteEntity").append(')')
    }
}

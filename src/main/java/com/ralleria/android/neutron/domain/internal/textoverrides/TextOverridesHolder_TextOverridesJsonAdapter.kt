/*
 * Converts TextOverrides to and from a JSON object whose single required field, textOverrides, is
 * a string-to-string map. Reading and writing that map is delegated to an adapter obtained from
 * Moshi.
 */
package com.ralleria.android.neutron.domain.internal.textoverrides

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TextOverridesHolder_TextOverridesJsonAdapter(moshi: Moshi) :
    JsonAdapter<TextOverridesHolder.TextOverrides>() {
    /**
     * Index 0 of these options is the only recognised name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("textOverrides")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(), "textOverrides")

    override fun fromJson(reader: JsonReader): TextOverridesHolder.TextOverrides {
        var textOverrides: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for textOverrides and -1 for any other name. Unknown names are
            // skipped with their values, so extra fields are ignored. A repeated textOverrides
            // keeps its last value.
            when (reader.selectName(this.options)) {
                0 -> {
                    textOverrides = mapOfStringStringAdapter.fromJson(reader)
                    // An explicit JSON null for the field is rejected here.
                    if (textOverrides == null) {
                        throw JsonDataException("Non-null value 'textOverrides' was null at " + reader.path)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without the field fails only after the whole object has been consumed.
        if (textOverrides == null) {
            throw JsonDataException("Required property 'textOverrides' missing at " + reader.path)
        }
        return TextOverridesHolder.TextOverrides(textOverrides)
    }

    override fun toJson(writer: JsonWriter, value: TextOverridesHolder.TextOverrides?) {
        if (value == null) {
            // This adapter refuses a null model, so callers that need null must use nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("textOverrides")
        mapOfStringStringAdapter.toJson(writer, value.textOverrides)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("TextOverridesHolder.TextOverrides").append(')')
        }
}

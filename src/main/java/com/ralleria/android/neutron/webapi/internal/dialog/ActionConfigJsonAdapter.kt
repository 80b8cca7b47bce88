/*
 * Reads and writes ActionConfig as a JSON object with the string fields label and code. A null or
 * missing value for either field is rejected, and unknown keys are skipped on read.
 */
package com.ralleria.android.neutron.webapi.internal.dialog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActionConfig>() {
    /**
     * selectName returns the index of a name in this list: 0 for label, 1 for code, or -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "label")

    override fun fromJson(reader: JsonReader): ActionConfig {
        var label: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here at once; a key that is absent entirely is
                // caught later, when the object is built.
                0 -> label = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'label' was null at ${reader.path}")
                1 -> code = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'code' was null at ${reader.path}")
                -1 -> {
                    // Unknown keys are dropped together with their values, so the reader lands on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the later value wins, because each read overwrites the local variable.
        return ActionConfig(
                label = label ?: throw JsonDataException("Required property 'label' missing at ${reader.path}"),
                code = code ?: throw JsonDataException("Required property 'code' missing at ${reader.path}")
                )
    }

    override fun toJson(writer: JsonWriter, value: ActionConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ActionConfig").append(')') }
}

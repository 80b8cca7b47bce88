/*
 * Converts DatePickerConfig to and from JSON with Moshi, handling its three nullable string
 * fields. Reading matches each key against a prebuilt options table and skips any unknown key
 * along with its value. Writing always emits all three names, even when their values are null.
 */
package com.ralleria.android.neutron.webapi.internal.datepicker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** A [JsonAdapter] for [DatePickerConfig]. */
class DatePickerConfigJsonAdapter(moshi: Moshi) : JsonAdapter<DatePickerConfig>() {
    /**
     * The order here fixes the indices that selectName returns: 0 for max, 1 for min and 2 for
     * initial.
     */
    private val options = JsonReader.Options.of("max", "min", "initial")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "max")

    override fun fromJson(reader: JsonReader): DatePickerConfig? {
        var max: String? = null
        var min: String? = null
        var initial: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for unlisted names, and the else branch drops that key and its
            // value. A key that never appears leaves its field null, so {} yields a config whose
            // fields are all null.
            when (reader.selectName(options)) {
                0 -> max = nullableStringAdapter.fromJson(reader)
                1 -> min = nullableStringAdapter.fromJson(reader)
                2 -> initial = nullableStringAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DatePickerConfig(
            max = max,
            min = min,
            initial = initial
        )
    }

    /**
     * A null value is rejected, while null fields inside a value are written as JSON nulls by the
     * string adapter.
     */
    override fun toJson(writer: JsonWriter, value: DatePickerConfig?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("max")
        nullableStringAdapter.toJson(writer, value.max)
        writer.name("min")
        nullableStringAdapter.toJson(writer, value.min)
        writer.name("initial")
        nullableStringAdapter.toJson(writer, value.initial)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DatePickerConfig)"
}

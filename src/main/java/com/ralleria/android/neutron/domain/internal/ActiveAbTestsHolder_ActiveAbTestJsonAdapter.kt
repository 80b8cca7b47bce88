/*
 * Moshi adapter that reads and writes ActiveAbTest as a JSON object with the single key data,
 * handing the AbTest value to the adapter Moshi supplies for AbTest.
 */
package com.ralleria.android.neutron.domain.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.quadafen.playplex.domain.model.AbTest

internal class ActiveAbTestsHolder_ActiveAbTestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ActiveAbTestsHolder.ActiveAbTest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Looked up once at construction time with no qualifier annotations, then reused for every
     * read and write.
     */
    private val nullableAbTestAdapter: JsonAdapter<AbTest?> =
        moshi.adapter<AbTest?>(AbTest::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): ActiveAbTestsHolder.ActiveAbTest {
        // Stays null when the data key is missing, so {} reads as ActiveAbTest(null).
        var data: AbTest? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for data and -1 for any other key. For -1 both the name and its
            // value are skipped, so unknown fields are ignored.
            when (reader.selectName(this.options)) {
                0 -> {
                    data = this.nullableAbTestAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ActiveAbTestsHolder.ActiveAbTest(data)
    }

    override fun toJson(writer: JsonWriter, value: ActiveAbTestsHolder.ActiveAbTest?) {
        // Only non-null values are written; a null wrapper is rejected instead of being written as
        // JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.nullableAbTestAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * 49 is only a starting capacity for the builder, not a limit on the string's length.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ActiveAbTestsHolder.ActiveAbTest").append(')')
    }
}

/*
 * Converts Cobranding to and from JSON objects with Moshi. fromJson reads keys in any order,
 * matches each one by its index in the options table, keeps values in locals, and builds the
 * Cobranding only after the object ends. Unknown keys are skipped, and a null or absent name
 * raises JsonDataException. toJson always writes both keys in a fixed order.
 */
package com.ralleria.android.auth.api.accessstatus.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CobrandingJsonAdapter(moshi: Moshi) : JsonAdapter<Cobranding>() {
  /**
   * The indices 0 and 1 in fromJson follow the order of these names, so reordering them would swap
   * which field gets each value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "logoUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "logoUrl")

  override fun fromJson(reader: JsonReader): Cobranding {
    var name: String? = null
    var logoUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for name is rejected here, while an absent name is caught only
        // when the object is built.
        0 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
        // A JSON null and an absent key both leave logoUrl null; with a repeated key, the last
        // value wins.
        1 -> logoUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Cobranding(
        name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
        logoUrl = logoUrl
    )
  }

  override fun toJson(writer: JsonWriter, value: Cobranding?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    // logoUrl is named even when null; under Moshi's default writer settings a null value drops
    // this key from the output.
    writer.name("logoUrl")
    nullableStringAdapter.toJson(writer, value.logoUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("Cobranding").append(')')
    }
}

/*
 * Converts AnalyticsEvent.Web to and from a JSON object with "type" and "params" keys. It hands
 * each field to an adapter taken from the given Moshi: one for the enum and one for a
 * string-to-string map. Reading accepts the keys in any order and skips unknown ones. The event is
 * built only after the object closes, so both fields are required and neither may be JSON null.
 */
package com.ralleria.android.neutron.webapi.integrationapi.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AnalyticsEvent_WebJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnalyticsEvent.Web>() {
    /**
     * The order of these names fixes the selectName indices used in fromJson: 0 is type and 1 is
     * params.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "params")

    private val analyticsEventTypeAdapter: JsonAdapter<AnalyticsEventType> =
            moshi.adapter(AnalyticsEventType::class.java, emptySet(), "type")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    String::class.java), emptySet(), "params")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AnalyticsEvent.Web").append(')')
    }

    override fun fromJson(reader: JsonReader): AnalyticsEvent.Web? {
        var type: AnalyticsEventType? = null
        var params: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options. If a key appears twice, the later
            // value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    type = analyticsEventTypeAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
                }
                1 -> {
                    params = mapOfStringStringAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'params' was null at ${reader.path}")
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its value must both be skipped so the reader lands on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is detected only here, after the whole object has been read, not while
        // scanning.
        return AnalyticsEvent.Web(
                type = type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}"),
                params = params ?: throw JsonDataException("Required property 'params' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: AnalyticsEvent.Web?) {
        // This adapter rejects null, so callers that need to write null must wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes both keys, type first. The reader does not depend on this order.
        writer.beginObject()
        writer.name("type")
        analyticsEventTypeAdapter.toJson(writer, value.type)
        writer.name("params")
        mapOfStringStringAdapter.toJson(writer, value.params)
        writer.endObject()
    }
}

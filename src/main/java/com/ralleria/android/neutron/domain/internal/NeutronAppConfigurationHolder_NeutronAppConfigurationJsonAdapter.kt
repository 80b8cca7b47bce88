/*
 * Converts NeutronAppConfiguration to and from a JSON object with the keys "configuration" and
 * "rawJson", handing each value to Moshi adapters for AppConfiguration and String. Reading accepts
 * the keys in any order and ignores unknown ones, while writing always emits both keys in a fixed
 * order.
 */
package com.ralleria.android.neutron.domain.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.quadafen.playplex.domain.model.AppConfiguration

internal class NeutronAppConfigurationHolder_NeutronAppConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<NeutronAppConfigurationHolder.NeutronAppConfiguration>() {
    /**
     * The option order fixes the indexes matched below: 0 is "configuration" and 1 is "rawJson".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("configuration", "rawJson")

    private val appConfigurationAdapter: JsonAdapter<AppConfiguration> = moshi.adapter(AppConfiguration::class.java, emptySet(), "configuration")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rawJson")

    override fun fromJson(reader: JsonReader): NeutronAppConfigurationHolder.NeutronAppConfiguration {
        var configuration: AppConfiguration? = null
        var rawJson: String? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for either property fails at once, and the message
                    // names the reader path.
                    configuration =
                        appConfigurationAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'configuration' was null at ${reader.path}")
                }
                1 -> {
                    rawJson = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'rawJson' was null at ${reader.path}")
                }
                -1 -> {
                    // Keys outside the options give -1, and both the name and its whole value are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after the object is closed, so an error for a missing key names
        // the object's path rather than the key's.
        return NeutronAppConfigurationHolder.NeutronAppConfiguration(
            configuration = configuration ?: throw JsonDataException("Required property 'configuration' missing at ${reader.path}"),
            rawJson = rawJson ?: throw JsonDataException("Required property 'rawJson' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: NeutronAppConfigurationHolder.NeutronAppConfiguration?) {
        // Null is rejected here, and nullable values must be handled by wrapping this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("configuration")
        appConfigurationAdapter.toJson(writer, value.configuration)
        writer.name("rawJson")
        stringAdapter.toJson(writer, value.rawJson)
        writer.endObject()
    }

    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(").append("NeutronAppConfigurationHolder.NeutronAppConfiguration").append(')')
    }
}

/*
 * Converts NeutronCountry to and from a JSON object with the keys countryCode and geoCountryCode,
 * handing each value to the adapter Moshi resolves for its type. Reading accepts the keys in any
 * order and skips unknown ones. It throws JsonDataException when either key is missing or holds
 * null. Writing always emits both keys, countryCode first.
 */
package com.ralleria.android.neutron.domain.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.quadafen.playplex.domain.model.CountryCode
import com.quadafen.playplex.domain.model.GeoCountryCode

class NeutronCountryHolder_NeutronCountryJsonAdapter(moshi: Moshi) : JsonAdapter<NeutronCountryHolder.NeutronCountry>() {
    /**
     * selectName matches against these options by index: 0 for countryCode, 1 for geoCountryCode,
     * and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countryCode",
        "geoCountryCode")

    private val countryCodeAdapter: JsonAdapter<CountryCode> =
        moshi.adapter(CountryCode::class.java, emptySet(), "countryCode")

    private val geoCountryCodeAdapter: JsonAdapter<GeoCountryCode> =
        moshi.adapter(GeoCountryCode::class.java, emptySet(), "geoCountryCode")

    override fun fromJson(reader: JsonReader): NeutronCountryHolder.NeutronCountry {
        var countryCode: CountryCode? = null
        var geoCountryCode: GeoCountryCode? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once because both properties are non-null;
                // the message includes the reader path to locate the bad value.
                0 -> countryCode = countryCodeAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'countryCode' was null at ${reader.path}")
                1 -> geoCountryCode = geoCountryCodeAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'geoCountryCode' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value are skipped, so an unexpected key such as
                    // an added field does not stop reading at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, so construction throws instead of
        // building a partial model. If a key appears twice, the later value overwrites the earlier
        // one.
        return NeutronCountryHolder.NeutronCountry(
            countryCode = countryCode ?: throw JsonDataException("Required property 'countryCode' missing at ${reader.path}"),
            geoCountryCode = geoCountryCode ?: throw JsonDataException("Required property 'geoCountryCode' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: NeutronCountryHolder.NeutronCountry?) {
        if (value == null) {
            // A null model can only be written by wrapping this adapter with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countryCode")
        countryCodeAdapter.toJson(writer, value.countryCode)
        writer.name("geoCountryCode")
        geoCountryCodeAdapter.toJson(writer, value.geoCountryCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NeutronCountryHolder.NeutronCountry)"
}

/*
 * Converts a ProfileNotificationPayload to and from a JSON object with a single profileId string
 * field. Reading matches field names against a prebuilt option list, skips any unknown fields, and
 * fails when profileId is null or absent. Writing emits that same single field.
 */
package com.ralleria.android.auth.api.accesstoken.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.ralleria.android.auth.api.accesstoken.model.EventPayload.ProfileNotificationPayload

internal class EventPayload_ProfileNotificationPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileNotificationPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("profileId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "profileId")

    override fun toString(): String = "GeneratedJsonAdapter(EventPayload.ProfileNotificationPayload)"

    override fun fromJson(reader: JsonReader): ProfileNotificationPayload {
        var profileId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for profileId and -1 for any other name; if profileId appears
            // twice, the last value wins.
            when (reader.selectName(this.options)) {
                0 -> {
                    profileId = this.stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'profileId' was null at ${reader.path}")
                }
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value must be skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileNotificationPayload(
            profileId = profileId ?: throw JsonDataException("Required property 'profileId' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: ProfileNotificationPayload?) {
        // Writing null is not supported unless the adapter is wrapped with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profileId")
        this.stringAdapter.toJson(writer, value.profileId)
        writer.endObject()
    }
}

/*
 * Reads and writes a ProfileCreatedEvent as a JSON object with occurredAt and payload fields.
 * Parsing hands the timestamp to whatever Instant adapter the Moshi instance supplies and the
 * payload to the profile-notification adapter, collecting both into nullable locals before
 * building the event. Unknown fields are skipped, and a null or missing field raises
 * JsonDataException. The event's type is neither read nor written.
 */
package com.ralleria.android.auth.api.accesstoken.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.ralleria.android.auth.api.accesstoken.model.EventPayload.ProfileNotificationPayload
import com.ralleria.android.auth.api.accesstoken.model.UserEvent.ProfileCreatedEvent
import org.threeten.bp.Instant

internal class UserEvent_ProfileCreatedEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileCreatedEvent>() {
    /**
     * Option indexes follow this order: 0 for occurredAt, 1 for payload, and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("occurredAt", "payload")

    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
            emptySet(), "occurredAt")

    private val profileNotificationPayloadAdapter: JsonAdapter<ProfileNotificationPayload> =
            moshi.adapter(ProfileNotificationPayload::class.java, emptySet(), "payload")

    override fun toString(): String = "GeneratedJsonAdapter(UserEvent.ProfileCreatedEvent)"

    override fun fromJson(reader: JsonReader): ProfileCreatedEvent {
        var occurredAt: Instant? = null
        var payload: ProfileNotificationPayload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null fails here, separately from the missing-field check
                    // after the loop.
                    occurredAt = this.instantAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'occurredAt' was null at ${reader.path}")
                }
                1 -> {
                    payload = this.profileNotificationPayloadAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'payload' was null at ${reader.path}")
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The presence checks run only after endObject, so an error reports the path at the
        // object's end, and occurredAt is checked before payload.
        return ProfileCreatedEvent(
            occurredAt = occurredAt ?: throw JsonDataException("Required property 'occurredAt' missing at ${reader.path}"),
            payload = payload ?: throw JsonDataException("Required property 'payload' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: ProfileCreatedEvent?) {
        // Null values are rejected here; wrapping the adapter with nullSafe lets callers write
        // null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("occurredAt")
        this.instantAdapter.toJson(writer, value.occurredAt)
        writer.name("payload")
        this.profileNotificationPayloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}

/*
 * Converts a ProfileUpdatedEvent to and from a JSON object with an "occurredAt" instant and a
 * "payload" object. It works the same way as the profile-deleted adapter. The Instant and payload
 * adapters are resolved from Moshi at construction and shared by both directions. Reading fills
 * two nullable locals in whatever order the keys arrive and checks them only once the object is
 * closed. Writing emits "occurredAt" and then "payload".
 */
package com.ralleria.android.auth.api.accesstoken.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.threeten.bp.Instant

class UserEvent_ProfileUpdatedEventJsonAdapter(moshi: Moshi) : JsonAdapter<UserEvent.ProfileUpdatedEvent>() {
    /**
     * The order of these names decides the indices that selectName returns: 0 for "occurredAt" and
     * 1 for "payload", as used in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("occurredAt", "payload")
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "occurredAt")
    private val profileNotificationPayloadAdapter: JsonAdapter<EventPayload.ProfileNotificationPayload> = moshi.adapter(EventPayload.ProfileNotificationPayload::class.java, emptySet(), "payload")

    override fun toString(): String = "GeneratedJsonAdapter(UserEvent.ProfileUpdatedEvent)"

    override fun fromJson(reader: JsonReader): UserEvent.ProfileUpdatedEvent {
        var occurredAt: Instant? = null
        var payload: EventPayload.ProfileNotificationPayload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. A present but null value fails right
            // away with a non-null error, which is separate from the missing-key error raised
            // later.
            when (reader.selectName(options)) {
                0 ->
                    occurredAt = instantAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'occurredAt' was null at ${reader.path}")
                1 ->
                    payload = profileNotificationPayloadAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'payload' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key's value is consumed whole, including any nested structure,
                    // so the next hasNext sees the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen leaves its local null and throws here. For instance, {"payload":
        // {...}} with no "occurredAt" fails on occurredAt.
        return UserEvent.ProfileUpdatedEvent(
                occurredAt = occurredAt ?: throw JsonDataException("Required property 'occurredAt' missing at ${reader.path}"),
                payload = payload ?: throw JsonDataException("Required property 'payload' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: UserEvent.ProfileUpdatedEvent?) {
        // Writing a null event throws. Use nullSafe() to emit JSON null instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("occurredAt")
        instantAdapter.toJson(writer, value.occurredAt)
        writer.name("payload")
        profileNotificationPayloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}

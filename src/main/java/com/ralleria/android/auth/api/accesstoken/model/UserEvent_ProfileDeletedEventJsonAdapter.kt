/*
 * Converts a ProfileDeletedEvent to and from a JSON object holding an "occurredAt" instant and a
 * "payload" object. Both value adapters are fetched from Moshi once, when this adapter is built,
 * and are reused for reading and for writing. fromJson accepts the keys in any order, keeps them
 * in local nullable slots, and builds the event only after the closing brace. toJson always writes
 * the two keys in a fixed order.
 */
package com.ralleria.android.auth.api.accesstoken.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.threeten.bp.Instant

class UserEvent_ProfileDeletedEventJsonAdapter(moshi: Moshi) : JsonAdapter<UserEvent.ProfileDeletedEvent>() {
    /**
     * selectName returns an index into this list, so 0 means "occurredAt" and 1 means "payload".
     * These indices must stay in step with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("occurredAt", "payload")
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "occurredAt")
    private val profileNotificationPayloadAdapter: JsonAdapter<EventPayload.ProfileNotificationPayload> = moshi.adapter(EventPayload.ProfileNotificationPayload::class.java, emptySet(), "payload")

    override fun toString(): String = "GeneratedJsonAdapter(UserEvent.ProfileDeletedEvent)"

    override fun fromJson(reader: JsonReader): UserEvent.ProfileDeletedEvent {
        var occurredAt: Instant? = null
        var payload: EventPayload.ProfileNotificationPayload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, it is read twice and the later value wins. An explicit JSON
            // null for either key throws at once instead of counting as absent.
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
                    // Skipping only the name would leave the reader on the value. Both must go so
                    // the loop resumes at the next key, even when the value is a nested object or
                    // array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key can only be detected here, after the loop. For example, an object with
        // just "occurredAt" fails on "payload" with a missing-property error.
        return UserEvent.ProfileDeletedEvent(
                occurredAt = occurredAt ?: throw JsonDataException("Required property 'occurredAt' missing at ${reader.path}"),
                payload = payload ?: throw JsonDataException("Required property 'payload' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: UserEvent.ProfileDeletedEvent?) {
        // A null event is rejected rather than written as JSON null. Callers who need null output
        // wrap this adapter with nullSafe().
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

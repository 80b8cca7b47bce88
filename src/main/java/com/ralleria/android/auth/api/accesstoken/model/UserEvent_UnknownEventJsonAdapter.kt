/*
 * Converts an UnknownEvent to and from a JSON object whose only recognised key is "occurredAt".
 * The Instant adapter is taken from Moshi once and reused. Reading ignores every other key, so an
 * object carrying extra fields still yields an UnknownEvent as long as it has a non-null
 * "occurredAt". Writing outputs only that one key.
 */
package com.ralleria.android.auth.api.accesstoken.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.threeten.bp.Instant

class UserEvent_UnknownEventJsonAdapter(moshi: Moshi) : JsonAdapter<UserEvent.UnknownEvent>() {
    /**
     * With a single name, selectName returns 0 for "occurredAt" and -1 for everything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("occurredAt")
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "occurredAt")

    override fun toString(): String = "GeneratedJsonAdapter(UserEvent.UnknownEvent)"

    override fun fromJson(reader: JsonReader): UserEvent.UnknownEvent {
        var occurredAt: Instant? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A null "occurredAt" throws here. A repeated key keeps the last value read.
            when (reader.selectName(options)) {
                0 ->
                    occurredAt = instantAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'occurredAt' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Name and value are both skipped so that extra fields of any shape are passed
                    // over.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no "occurredAt", such as {}, throws a missing-property error.
        return UserEvent.UnknownEvent(
                occurredAt = occurredAt ?: throw JsonDataException("Required property 'occurredAt' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: UserEvent.UnknownEvent?) {
        // Null events are refused. Wrap this adapter in nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("occurredAt")
        instantAdapter.toJson(writer, value.occurredAt)
        writer.endObject()
    }
}

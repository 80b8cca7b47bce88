/*
 * Converts a UserLoggedOut event to and from a JSON object whose only recognised key is
 * "occurredAt". A single Instant adapter is obtained from Moshi at construction and used for both
 * directions. fromJson tolerates extra keys by skipping them and requires "occurredAt" to be
 * present and non-null. toJson writes just that key.
 */
package com.ralleria.android.auth.api.accesstoken.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.threeten.bp.Instant

class UserEvent_UserLoggedOutJsonAdapter(moshi: Moshi) : JsonAdapter<UserEvent.UserLoggedOut>() {
    /**
     * Index 0 from selectName means "occurredAt". Any other name comes back as -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("occurredAt")
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "occurredAt")

    override fun toString(): String = "GeneratedJsonAdapter(UserEvent.UserLoggedOut)"

    override fun fromJson(reader: JsonReader): UserEvent.UserLoggedOut {
        var occurredAt: Instant? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws immediately. If the key repeats, the last value
                // overwrites earlier ones.
                0 ->
                    occurredAt = instantAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'occurredAt' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped after the name so that nested unknown content does not
                    // derail the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs after endObject, so {} or an object holding only unknown keys fails
        // here.
        return UserEvent.UserLoggedOut(
                occurredAt = occurredAt ?: throw JsonDataException("Required property 'occurredAt' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: UserEvent.UserLoggedOut?) {
        // A null value throws instead of writing null. Use nullSafe() for that.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("occurredAt")
        instantAdapter.toJson(writer, value.occurredAt)
        writer.endObject()
    }
}

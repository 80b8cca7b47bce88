/*
 * Converts Message to and from JSON for Moshi. Both id and contentUrl must be present and
 * non-null, and any other keys are ignored.
 */
package com.ralleria.android.auth.api.accessstatus.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Message>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "contentUrl")
    /**
     * One String adapter serves both fields, since each is a non-null string.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): Message {
        var id: String? = null
        var contentUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is id and 1 is contentUrl, matching the order in options; -1 marks a name
            // not in the list.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 ->
                    contentUrl =
                        stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'contentUrl' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discarding the value along with the name leaves the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and fails here with the path; a key sent
        // as null has already failed in the loop.
        return Message(
            id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
            contentUrl = contentUrl ?: throw JsonDataException("Required property 'contentUrl' missing at ${reader.path}")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Message?
    ) {
        // Writing null directly is refused; nullSafe() is the way to allow it.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("contentUrl")
        stringAdapter.toJson(writer, value.contentUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Message)"
}

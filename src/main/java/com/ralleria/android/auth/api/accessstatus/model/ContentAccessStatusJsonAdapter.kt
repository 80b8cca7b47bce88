/*
 * Reads and writes ContentAccessStatus for Moshi. fromJson walks the object's keys and sends each
 * known name, by its index in options, to the matching field adapter, skipping unknown names.
 * After the object closes it requires the three mandatory fields and applies the two optional ones
 * only if their keys appeared. toJson writes all five fields in a fixed order.
 */
package com.ralleria.android.auth.api.accessstatus.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ContentAccessStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentAccessStatus>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches below
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "accessMethodsInUse", "messages", "currentProfileId", "accountId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")
    private val listOfContentAccessMethodAdapter: JsonAdapter<List<ContentAccessMethod>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ContentAccessMethod::class.java), emptySet(), "accessMethodsInUse")
    private val listOfMessageAdapter: JsonAdapter<List<Message>> = moshi.adapter(Types.newParameterizedType(List::class.java, Message::class.java),
        emptySet(), "messages")
    /**
     * Shared by currentProfileId and accountId; a null it returns is stored as is rather than
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "currentProfileId")

    override fun fromJson(reader: JsonReader): ContentAccessStatus {
        var deviceId: String? = null
        var accessMethodsInUse: List<ContentAccessMethod>? = null
        var messages: List<Message>? = null
        var currentProfileId: String? = null
        // These flags tell a key sent as null apart from an absent key, which the copy step after
        // the loop relies on.
        var currentProfileIdSet = false
        var accountId: String? = null
        var accountIdSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required field fails at once; a missing key fails only
                // after the whole object is read.
                0 -> deviceId =
                    stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'deviceId' was null at ${reader.path}")
                1 -> accessMethodsInUse =
                    listOfContentAccessMethodAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'accessMethodsInUse' was null at ${reader.path}")
                2 -> messages =
                    listOfMessageAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'messages' was null at ${reader.path}")
                3 -> {
                    currentProfileId = nullableStringAdapter.fromJson(reader)
                    currentProfileIdSet = true
                }
                4 -> {
                    accountId = nullableStringAdapter.fromJson(reader)
                    accountIdSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming the value as well as the name keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Builds with the required fields first, so the optionals take their constructor defaults,
        // then copies in only the optionals that were read. For example,
        // {"deviceId":"d","accessMethodsInUse":[],"messages":[],"accountId":"a"} gives accountId
        // "a" and leaves currentProfileId at its default null.
        return ContentAccessStatus(
            deviceId = deviceId ?: throw JsonDataException("Required property 'deviceId' missing at ${reader.path}"),
            accessMethodsInUse =
                accessMethodsInUse ?: throw JsonDataException("Required property 'accessMethodsInUse' missing at ${reader.path}"),
            messages = messages ?: throw JsonDataException("Required property 'messages' missing at ${reader.path}")
        ).let {
            it.copy(
                currentProfileId = if (currentProfileIdSet) currentProfileId else it.currentProfileId,
                accountId = if (accountIdSet) accountId else it.accountId
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ContentAccessStatus?
    ) {
        // Null input is refused; callers must wrap the adapter with nullSafe() to write it.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("accessMethodsInUse")
        listOfContentAccessMethodAdapter.toJson(writer, value.accessMethodsInUse)
        writer.name("messages")
        listOfMessageAdapter.toJson(writer, value.messages)
        // Both optional names are always written; whether a null value actually appears depends on
        // the writer's null-serialization setting.
        writer.name("currentProfileId")
        nullableStringAdapter.toJson(writer, value.currentProfileId)
        writer.name("accountId")
        nullableStringAdapter.toJson(writer, value.accountId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContentAccessStatus)"
}

/*
 * Converts ProfileOutput to and from a JSON object through Moshi, handing each field to a child
 * adapter that is built once in the constructor. fromJson matches each key to its index in a fixed
 * options table and keeps the values in local nullables. It skips unknown keys and builds the
 * object only after the closing brace. Missing or null isKids, id or isMain raise
 * JsonDataException. toJson writes the five names in a fixed order and rejects a null value.
 */
package com.ralleria.android.auth.account.ralleria.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileOutputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileOutput>() {
    /**
     * The order of these names fixes the indices that selectName returns, so reordering them
     * without renumbering the branches in fromJson would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isKids",
            "avatar",
            "customAttributes",
            "id",
            "isMain")

    /**
     * One instance serves both isKids and isMain.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isKids")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "avatar")

    private val nullableProfileCustomAttributesAdapter:
            JsonAdapter<ProfileCustomAttributes?> = moshi.adapter<ProfileCustomAttributes?>(ProfileCustomAttributes::class.java,
        emptySet(), "customAttributes")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * A null local means the key has not been seen yet, and a key that appears twice keeps its
     * last value.
     */
    override fun fromJson(reader: JsonReader): ProfileOutput? {
        var isKids: Boolean? = null
        var avatar: String? = null
        var customAttributes: ProfileCustomAttributes? = null
        var id: String? = null
        var isMain: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails here at once, with the
                    // reader's current path.
                    isKids = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'isKids' was null at ${reader.path}")
                }
                1 -> {
                    // avatar and customAttributes accept null and may be absent, in which case
                    // they stay null.
                    avatar = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    customAttributes = nullableProfileCustomAttributesAdapter.fromJson(reader)
                }
                3 -> {
                    id = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                }
                4 -> {
                    isMain = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'isMain' was null at ${reader.path}")
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields that were never seen fail here as missing, so {"id":"a","isMain":true}
        // throws for isKids.
        return ProfileOutput(
                isKids = isKids ?: throw JsonDataException("Required property 'isKids' missing at ${reader.path}"),
                avatar = avatar,
                customAttributes = customAttributes,
                id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
                isMain = isMain ?: throw JsonDataException("Required property 'isMain' missing at ${reader.path}")
        )
    }

    /**
     * Callers that need to write null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ProfileOutput?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isKids")
        booleanAdapter.toJson(writer, value.isKids)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value.avatar)
        writer.name("customAttributes")
        nullableProfileCustomAttributesAdapter.toJson(writer, value.customAttributes)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("isMain")
        booleanAdapter.toJson(writer, value.isMain)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ProfileOutput").append(')')
    }
}

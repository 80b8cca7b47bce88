/*
 * Reading first looks ahead on a peeked copy of the reader to find the type. The chosen subtype's
 * adapter then reads the real reader. Writing turns the value into a map through its own subtype
 * adapter and writes that map with the type added.
 */
package com.ralleria.android.auth.internal.base.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Adapter of a sealed base [B] whose JSON objects name their subtype in a "type" field. The
 * subtype adapters skip that field when reading, so it is added back when writing.
 */
class TypeFieldPolymorphicAdapter<B : Any, K>(
    private val moshi: Moshi,
    private val typeOf: (String?) -> K,
    private val typeValueOf: (B) -> String,
    private val subtypeOf: (K) -> Class<out B>
) : JsonAdapter<B>() {

    private val mapAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )

    override fun fromJson(reader: JsonReader): B? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        // peekJson reads ahead without moving the main reader, so the subtype adapter still sees
        // the whole object.
        val typeValue = readTypeValue(reader.peekJson())
        return adapterFor(subtypeOf(typeOf(typeValue))).fromJson(reader)
    }

    private fun readTypeValue(reader: JsonReader): String? {
        reader.use {
            it.beginObject()
            while (it.hasNext()) {
                // Example: {"id":1,"type":"t"} skips the id value and returns "t". A non-string
                // type is skipped, and an object with no type gives null, which is passed on to
                // typeOf.
                if (it.nextName() == TYPE_FIELD && it.peek() == JsonReader.Token.STRING) {
                    return it.nextString()
                }
                it.skipValue()
            }
        }
        return null
    }

    override fun toJson(writer: JsonWriter, value: B?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        @Suppress("UNCHECKED_CAST")
        val fields = adapterFor(value.javaClass).toJsonValue(value) as Map<String, Any?>
        // Copying into a LinkedHashMap keeps the field order and gives a mutable map. The type is
        // added last, or keeps its place if the map already has it.
        mapAdapter.toJson(writer, LinkedHashMap(fields).apply { put(TYPE_FIELD, typeValueOf(value)) })
    }

    @Suppress("UNCHECKED_CAST")
    private fun adapterFor(subtype: Class<out B>): JsonAdapter<B> = moshi.adapter(subtype) as JsonAdapter<B>

    private companion object {
        const val TYPE_FIELD = "type"
    }
}

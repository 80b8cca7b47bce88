/*
 * Gson serializer that ignores the declared type and the context. Any value becomes a JSON string
 * of its toString(), so even a number would be written quoted.
 */
package com.ralleria.android.eden.internal.parsing

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Writes a value as the string its toString() gives: the backend value of the enums that name it
 * in their JsonAdapter annotation.
 */
internal class ToStringJsonConverter : JsonSerializer<Any> {

    override fun serialize(src: Any, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(src.toString())
    }
}

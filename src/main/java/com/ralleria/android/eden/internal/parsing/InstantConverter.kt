/*
 * Lets Gson read and write threeten Instant values as JSON strings, using the shared FORMATTER in
 * both directions so that text this class writes can be read back by it.
 */
package com.ralleria.android.eden.internal.parsing

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.threeten.bp.Instant
import java.lang.reflect.Type

internal class InstantConverter : JsonSerializer<Instant>, JsonDeserializer<Instant> {

    override fun serialize(src: Instant, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(FORMATTER.format(src))
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Instant {
        // Throws if the element has no string value or the text is not an ISO instant; it never
        // returns null.
        return FORMATTER.parse(json.asString, Instant.FROM)
    }
}

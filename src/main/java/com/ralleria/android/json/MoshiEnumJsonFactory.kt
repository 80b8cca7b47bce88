package com.ralleria.android.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import com.ralleria.android.json.annotation.DefaultJsonNameValue
import com.ralleria.android.json.annotation.UseToStringAsJsonName
import java.lang.reflect.Type

/**
 * The factory that creates a [JsonAdapter] handling serialization & deserialization of enum values.
 * By default, the enum values are parsed by [Enum.name] value.
 * To override this behaviour you can use [UseToStringAsJsonName] annotation.
 *
 * Also the user can mark an enum class with [DefaultJsonNameValue] annotation that
 * defines a default value if some enum value could not be parsed.
 */
class MoshiEnumJsonFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val rawType = Types.getRawType(type)

        val defaultValue = rawType.annotations.find { it is DefaultJsonNameValue }
                   as? DefaultJsonNameValue

        val useToStringAsName = rawType.annotations.any { it is UseToStringAsJsonName }

        @Suppress("UNCHECKED_CAST")
        val enum = rawType as Class<Enum<*>>

        // Returning null lets Moshi use its other adapters for enums without either annotation.
        return if (defaultValue != null || useToStringAsName) {
            MoshiEnumJsonAdapter(enum, useToStringAsName, defaultValue?.value).nullSafe()
        } else {
            null
        }
    }

    /**
     * [JsonAdapter] for Enum values provides an ability to set up the default value.
     * [nullSafe] wrapping is done by [MoshiEnumJsonFactory]
     */
    @Suppress("UNCHECKED_CAST")
    class MoshiEnumJsonAdapter<T : Enum<out T>>(private val klass: Class<T>,
                                                    useToString: Boolean,
                                                    private val defaultValue: String? = null) : JsonAdapter<T>() {
        /**
         * Names keep enumConstants order, so an index from selectString picks the matching
         * constant.
         */
        private val values = klass.enumConstants.map { if (useToString) it.toString() else it.name }.toTypedArray()
        private val options: JsonReader.Options = JsonReader.Options.of(*values)

        @FromJson
        override fun fromJson(reader: JsonReader): T? {
            // On no match, -1 is returned and the token is not consumed, so nextString below reads
            // the unknown text.
            val idx = reader.selectString(options)
            return if (idx == -1) {
                val path = reader.path
                val enumText = reader.nextString()

                if (defaultValue == null) {
                    throw JsonDataException("Expected one of ${values.toList()} " + "but was $enumText at path $path")
                } else {
                    // The default is looked up among the same names used for input, so with
                    // UseToStringAsJsonName it must be a toString value.
                    val defaultValueIdx = values.indexOf(defaultValue)

                    if (defaultValueIdx != -1) {
                        klass.enumConstants[defaultValueIdx]
                    } else {
                        // A default that is not one of those names fails only when an unknown
                        // value is actually read.
                        throw JsonDataException("Provided default value is not one of ${values.toList()}")
                    }
                }

            } else {
                klass.enumConstants[idx]
            }
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: T?) {
            if (value == null) {
                throw NullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values."
                )
            }
            writer.value(values[value.ordinal])
        }
    }
}

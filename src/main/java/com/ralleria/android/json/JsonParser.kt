/*
 * Parsers come from a Factory, by KClass for a plain class or by reflection Type when generic
 * arguments must be kept.
 */
package com.ralleria.android.json

import java.lang.reflect.Type
import kotlin.reflect.KClass

/** Turns JSON text into values of [T] and back. */
interface JsonParser<T> {

    fun fromJson(value: String): T

    fun toJson(value: T): String

    /** Makes a parser for a class or for any (generic) type. */
    interface Factory {
        fun <T : Any> create(clazz: KClass<T>): JsonParser<T>

        fun <T> create(type: Type): JsonParser<T>
    }
}

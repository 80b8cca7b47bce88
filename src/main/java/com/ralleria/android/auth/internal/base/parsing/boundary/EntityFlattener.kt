/*
 * Turns values into strings and back; the factory builds such a converter from either a Kotlin
 * class or a Java reflection type.
 */
package com.ralleria.android.auth.internal.base.parsing.boundary

import java.lang.reflect.Type

import kotlin.reflect.KClass

interface EntityFlattener<T> {
    interface Factory {
        fun <T : Any> create(clazz: KClass<T>): EntityFlattener<T>
        fun <T : Any> create(type: Type): EntityFlattener<T>
    }

    fun toString(value: T): String
    fun fromString(value: String): T
}

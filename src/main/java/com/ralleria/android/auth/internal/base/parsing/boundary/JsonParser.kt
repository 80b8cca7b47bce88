/*
 * Reads one typed value from buffered JSON input, with a factory that builds a parser for a given
 * Kotlin class.
 */
package com.ralleria.android.auth.internal.base.parsing.boundary

import java.io.IOException

import kotlin.reflect.KClass

import okio.BufferedSource

interface JsonParser<T> {
    @Throws(JsonParseException::class)
    fun fromJson(jsonSource: BufferedSource): T

    interface Factory {
        fun <T : Any> create(clazz: KClass<T>): JsonParser<T>
    }

    /**
     * Extends IOException, so code that already catches I/O errors also catches parse failures.
     */
    class JsonParseException(message: String? = null, cause: Throwable? = null) : IOException(message, cause) {
        constructor(cause: Throwable) : this(null, cause)
    }
}

/*
 * Adapts a Moshi adapter to JsonParser and creates the adapter lazily; the nested Factory builds
 * parsers from a KClass or a reflected Type.
 */
package com.ralleria.android.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import kotlin.reflect.KClass

internal class MoshiJsonParser<T> private constructor(adapterInitializer: () -> JsonAdapter<T>) : JsonParser<T> {

    /**
     * Errors from looking up the adapter show up on first use, not when create is called.
     */
    private val jsonAdapter by lazy(adapterInitializer)

    override fun fromJson(value: String): T {
        // Throws NullPointerException if the adapter returns null, as it does for JSON null.
        return jsonAdapter.fromJson(value)!!
    }

    override fun toJson(value: T): String = jsonAdapter.toJson(value)

    internal class Factory(private val moshi: Moshi) : JsonParser.Factory {

        override fun <T : Any> create(clazz: KClass<T>): JsonParser<T> =
            MoshiJsonParser(adapterInitializer = { moshi.adapter(clazz.java) })

        override fun <T> create(type: Type): JsonParser<T> =
            MoshiJsonParser(adapterInitializer = { moshi.adapter<T>(type) })
    }
}

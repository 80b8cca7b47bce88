/*
 * Converts entities to and from JSON strings with a Moshi adapter, built either from a Kotlin
 * class or from a reflective type, and the nested factory chooses which of the two is set.
 */
package com.ralleria.android.auth.internal.base.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener
import java.lang.reflect.Type
import kotlin.reflect.KClass

internal class MoshiEntityFlattener<T : Any>(
   moshi: Moshi,
   clazz: KClass<T>?,
   type: Type? = null
) : EntityFlattener<T> {

   // Prefers the class-based adapter and falls back to the raw type
   private val jsonAdapter: JsonAdapter<T> by lazy {
      // The adapter is looked up on first use, not at construction; when no class is given, the
      // type must be non-null or that first use throws.
      clazz?.let { moshi.adapter(it.java) } ?: moshi.adapter<T>(type!!)
   }

   override fun fromString(value: String): T {
      // A JSON literal null makes this throw instead of returning null.
      return jsonAdapter.fromJson(value)!!
   }

   override fun toString(value: T): String {
      return jsonAdapter.toJson(value)
   }

   class Factory(private val moshi: Moshi) : EntityFlattener.Factory {
      override fun <T : Any> create(clazz: KClass<T>): EntityFlattener<T> {
         return MoshiEntityFlattener(moshi, clazz)
      }

      override fun <T : Any> create(type: Type): EntityFlattener<T> {
         return MoshiEntityFlattener(moshi, null, type)
      }
   }
}

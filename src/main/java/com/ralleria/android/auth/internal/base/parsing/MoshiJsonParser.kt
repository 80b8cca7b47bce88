/*
 * Reads one object of a given class from a buffered JSON source with a Moshi adapter, and rethrows
 * Moshi's I/O and data errors as the parser interface's own exception; the nested factory binds
 * the shared Moshi instance.
 */
package com.ralleria.android.auth.internal.base.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.ralleria.android.auth.internal.base.parsing.boundary.JsonParser
import java.io.IOException
import kotlin.reflect.KClass
import okio.BufferedSource

internal class MoshiJsonParser<T : Any>(moshi: Moshi, clazz: KClass<T>) : JsonParser<T> {
   /**
    * Built lazily, so the adapter lookup happens on the first parse rather than when the parser is
    * created.
    */
   private val jsonAdapter: JsonAdapter<T> by lazy {
      moshi.adapter(clazz.java)
   }

   @Throws(JsonParser.JsonParseException::class)
   override fun fromJson(jsonSource: BufferedSource): T {
      return try {
         jsonAdapter.fromJson(jsonSource)!!
      } catch(e: IOException) {
         throw JsonParser.JsonParseException(e)
      } catch(e: JsonDataException) {
         throw JsonParser.JsonParseException(e)
      }
   }

   class Factory(private val moshi: Moshi) : JsonParser.Factory {
      override fun <T : Any> create(clazz: KClass<T>): JsonParser<T> {
         return MoshiJsonParser(moshi, clazz)
      }
   }
}

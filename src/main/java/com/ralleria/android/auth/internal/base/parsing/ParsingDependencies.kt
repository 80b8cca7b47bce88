/*
 * Builds one Moshi instance with the custom adapters and shares it among the Retrofit converters,
 * the JSON parser factory and the entity flattener factory, so all three serialize types the same
 * way.
 */
package com.ralleria.android.auth.internal.base.parsing

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener
import com.ralleria.android.auth.internal.base.parsing.boundary.JsonParser
import com.ralleria.android.json.MoshiEnumJsonFactory
import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

class ParsingDependencies() {
   val converterFactories: List<Converter.Factory>
   val jsonParserFactory: JsonParser.Factory
   val entityFlattenerFactory: EntityFlattener.Factory

   init {
      // Moshi consults adapters in the order they were added, so an earlier one takes precedence
      // over a later one for the same type.
      val moshi = Moshi.Builder()
         .add(ContentAccessMethodJsonAdapterFactory())
         .add(UserEventJsonAdapterFactory())
         .add(MoshiEnumJsonFactory())
         .add(SimpleDurationJsonAdapter())
         .add(KotlinJsonAdapterFactory())
         .add(MoshiInstantAdapter())
         .build()

      // Retrofit tries converter factories in list order, and the Moshi converter accepts any
      // type, so the RawResponse factory has to come first.
      converterFactories = listOf(
         RawResponseConverterFactory(),
         MoshiConverterFactory.create(moshi)
      )

      jsonParserFactory = MoshiJsonParser.Factory(moshi)
      entityFlattenerFactory = MoshiEntityFlattener.Factory(moshi)
   }
}

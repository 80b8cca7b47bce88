/*
 * Lets Retrofit return a response as both its parsed object and its raw body text: for
 * RawResponse<X> it reads the body into a string, then hands a fresh copy to whichever later
 * converter handles X.
 */
package com.ralleria.android.auth.internal.base.parsing

import com.ralleria.android.auth.api.sdkintegration.model.RawResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class RawResponseConverterFactory : Converter.Factory() {
   override fun responseBodyConverter(type: Type,
                                      annotations: Array<Annotation>,
                                      retrofit: Retrofit): Converter<ResponseBody, *>? {

      // Returning null tells Retrofit to try the next factory, so every other return type passes
      // through untouched.
      if (type !is ParameterizedType) {
         return null
      }
      if (type.rawType != RawResponse::class.java) {
         return null
      }
      // For RawResponse<Account> this is Account, which the next factory in line is asked to
      // parse.
      val contentType = type.actualTypeArguments[0]
      val converter: Converter<ResponseBody, Any> = retrofit.nextResponseBodyConverter(this, contentType, annotations)
      return object : Converter<ResponseBody, RawResponse<Any>> {
         override fun convert(body: ResponseBody): RawResponse<Any> {
            val contentType = body.contentType()
            val data = body.string()
            // The body can only be read once, so a copy is handed to the next converter
            val bodyForParsing = ResponseBody.create(contentType, data)
            return RawResponse(parsedData = converter.convert(bodyForParsing)!!, rawData = data)
         }
      }
   }
}

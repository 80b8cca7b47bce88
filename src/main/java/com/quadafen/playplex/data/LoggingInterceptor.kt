/*
 * OkHttp interceptor that logs each response's status code and request URL under the RETROFIT tag,
 * then returns the response unchanged.
 */
package com.quadafen.playplex.data

import android.util.Log

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class LoggingInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(chain.request())
        val message =
            "Retrofit: [" + response.code() + "] Downloading content from url [" + chain.request().url() + "]"
        // Codes outside 200–299, such as 404, are logged at error level.
        if (response.isSuccessful) {
            Log.d("RETROFIT", message)
        } else {
            Log.e("RETROFIT", message)
        }
        return response
    }
}

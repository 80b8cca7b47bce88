/*
 * Declares how an OkHttpClient is obtained from an Android Context.
 */
package com.ralleria.android.retrofit

import android.content.Context
import okhttp3.OkHttpClient

/** Builds the [OkHttpClient] that a Retrofit instance sends its calls through. */
interface HttpClientFactory {
    fun createOkHttpClient(context: Context): OkHttpClient
}

/*
 * Downloads a URL into a file as a Completable that runs the blocking OkHttp call and the copy on
 * the IO scheduler, completing once the body has been written.
 */
package com.ralleria.android.neutron.downloadmanager.internal

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

class FileDownloader(
    private val okHttpClient: OkHttpClient
) {
    fun download(
        sourceUrl: String,
        destinationFilePath: String
    ): Completable =
        Completable.fromCallable {

            val request = Request.Builder().url(sourceUrl).build()
            val response = okHttpClient.newCall(request).execute()
            // A non-success status closes the response and throws, so the Completable fails with
            // IOException and nothing is copied.
            if (!response.isSuccessful) {
                response.close()
                throw IOException("Unexpected HTTP status " + response.code())
            }

            response.body()!!.byteStream().use {
                copyInputStreamToFile(File(destinationFilePath), it)
            }
        }.subscribeOn(Schedulers.io())
}

/*
 * Creates a FileDownloader around an OkHttp client from the no-cache client factory for the
 * injected context. Each create call builds a new client.
 */
package com.ralleria.android.neutron.downloadmanager.internal.storage

import android.content.Context

import com.ralleria.android.neutron.downloadmanager.internal.FileDownloader
import com.ralleria.android.retrofit.NoCacheHttpClientFactory

import javax.inject.Inject

class FileDownloaderFactory @Inject constructor(
    private val context: Context,
    private val httpClientFactory: NoCacheHttpClientFactory
) {

    fun create(): FileDownloader {
        val client = httpClientFactory.createOkHttpClient(context)
        return FileDownloader(client)
    }
}

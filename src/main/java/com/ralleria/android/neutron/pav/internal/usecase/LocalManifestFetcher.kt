/*
 * Reads the asset manifest JSON from a fixed file name inside the given directory and parses it
 * with Gson.
 */
package com.ralleria.android.neutron.pav.internal.usecase

import com.google.gson.Gson
import com.ralleria.android.neutron.pav.internal.assets.AssetManifest
import java.io.File
import java.io.FileReader
import javax.inject.Inject
import timber.log.Timber

internal class LocalManifestFetcher @Inject constructor(
    private val gson: Gson,
) {
    fun fetchManifest(path: String): AssetManifest? {
        // Any failure, such as a missing file or malformed JSON, is logged as a warning and yields
        // null instead of being thrown.
        return try {
            FileReader(File(path, MANIFEST_FILE)).use { jsonReader ->
                gson.fromJson(jsonReader, AssetManifest::class.java)
            }
        } catch (e: Exception) {
            Timber.w(e, "Fetch Manifest error")
            null
        }
    }
}

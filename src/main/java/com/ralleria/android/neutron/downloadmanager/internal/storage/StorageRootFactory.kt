package com.ralleria.android.neutron.downloadmanager.internal.storage

import android.content.Context
import com.novoda.downloadmanager.StorageRoot
import com.ralleria.android.neutron.modulesapi.pav.DownloadConfig
import java.io.File

/**
 * Returns the storage root of the given download config, or the default one when the config has no storage path.
 */
class StorageRootFactory(
    internal val context: Context,
    private val defaultStorageRoot: StorageRoot
) {
    /**
     * A null storage path falls back to the default root; otherwise a new root for that folder of
     * the app's files directory (where the config's readers look, e.g. files/animation-buttons) is
     * built on each call.
     */
    fun createStorageRootForConfig(config: DownloadConfig): StorageRoot {
        return config.storagePath
                ?.let { storagePath ->
                    object : StorageRoot {
                        override fun path(): String = File(context.filesDir, storagePath).absolutePath
                    }
                }
                ?: defaultStorageRoot
    }
}

/*
 * Exposes the downloads directory's absolute path as a library StorageRoot, shared within the
 * injection scope.
 */
package com.ralleria.android.neutron.downloadmanager.internal.novoda

import com.novoda.downloadmanager.StorageRoot
import com.ralleria.android.neutron.downloadmanager.internal.storage.NeutronDownloadsDirectory

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StorageRootHolder @Inject constructor(
    downloadsDirectory: NeutronDownloadsDirectory
) {

    val storageRoot: StorageRoot = object : StorageRoot {
        // The path is read on each call, not captured once at construction.
        override fun path(): String = downloadsDirectory.absolutePath
    }
}

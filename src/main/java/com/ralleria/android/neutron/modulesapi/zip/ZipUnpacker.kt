/*
 * Unpacks an archive into a folder; the destination is optional and null by default.
 */
package com.ralleria.android.neutron.modulesapi.zip


interface ZipUnpacker {
    fun unpackToFolder(archivePath: String, destinationPath: String? = null)
}

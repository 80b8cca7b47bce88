/*
 * Reports the free space of the file system as a Long number of bytes.
 */
package com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring


interface FileSpaceProvider {
    val availableBytesInFileSystem: Long
}

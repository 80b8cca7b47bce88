/*
 * Finds, deletes and marks archives on disk, looking only at a folder's direct children. A marker
 * file named "unzipped" records that a folder's archives are done.
 */
package com.ralleria.android.neutron.downloadmanager.internal.zip

import com.ralleria.android.neutron.modulesapi.downloadmanager.ZipUtils
import java.io.File
import javax.inject.Inject

class ZipUtilsImpl @Inject constructor() : ZipUtils {

    override fun deleteZipFile(path: String) {
        File(path).delete()
    }

    /**
     * maxDepth(1) yields the folder itself plus its direct children, and the ".zip" match is
     * case-sensitive.
     */
    override fun findZipFilesInFolder(folderPath: String): List<String> =
        File(folderPath)
            .walk()
            .maxDepth(1)
            .filter { it.name.endsWith(".zip") }
            .map { it.absolutePath }
            .toList()

    /**
     * createNewFile leaves an existing marker untouched.
     */
    override fun markUnzipped(folderPath: String) {
        File(folderPath, UNZIPPED_MARK_FILE_NAME)
            .createNewFile()
    }

    /**
     * The result is true whenever no direct child is the marker, even if the folder holds no
     * archives.
     */
    override fun isZipped(folderPath: String): Boolean {
        val downloadedFolder = File(folderPath)
        for (child in downloadedFolder.walk().maxDepth(1)) {
            if (child.name == UNZIPPED_MARK_FILE_NAME) {
                return false
            }
        }

        return true
    }

    private companion object {
        // Marker file created in a folder once its archives have been unpacked
        const val UNZIPPED_MARK_FILE_NAME = "unzipped"
    }
}

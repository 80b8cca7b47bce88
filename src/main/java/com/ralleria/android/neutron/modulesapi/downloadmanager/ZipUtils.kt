/*
 * Finds and deletes zip files, and records whether a folder is still zipped.
 */
package com.ralleria.android.neutron.modulesapi.downloadmanager


interface ZipUtils {
    fun deleteZipFile(path: String)
    fun findZipFilesInFolder(folderPath: String): List<String>
    fun markUnzipped(folderPath: String)
    fun isZipped(folderPath: String): Boolean
}

/*
 * Applies a staged update to a downloaded item. It reads the item's first download state, moves
 * each entry of the update folder into the item's local directory, deletes the listed titles, and
 * then deletes the update folder. All of this file work runs inside doOnSuccess, on whatever
 * thread emits the state. An exception thrown there makes the returned Completable fail.
 */
package com.ralleria.android.neutron.pav.internal.usecase

import com.ralleria.android.neutron.commons.utils.FileWrapper
import com.ralleria.android.neutron.modulesapi.downloadmanager.NeutronDownloadManager
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadUpdateEntity
import io.reactivex.Completable
import java.io.File

class UpdateContentUseCase(
    private val downloadManager: NeutronDownloadManager,
    private val fileWrapperFactory: FileWrapper.Factory
) {

    fun execute(
        updatePath: String,
        update: DownloadUpdateEntity
    ): Completable {
        // Only the first state is used; if the state stream ends empty, firstOrError fails with
        // NoSuchElementException and no files are touched.
        return downloadManager.getDownloadState(update.id)
            .firstOrError()
            .doOnSuccess { downloadState ->
                // move update files
                val updateFolder = fileWrapperFactory.getFile(updatePath)
                val sourceFolder = fileWrapperFactory.getFile(downloadState.localDirectoryPath)
                // Removal runs after the move, so a title that is both in the update folder and in
                // removeFilesTitles ends up deleted.
                moveFromUpdateToSourceFolder(updateFolder, sourceFolder, downloadState.localDirectoryPath)

                // remove files from source folder
                removeFromSourceFolder(downloadState.localDirectoryPath, update.removeFilesTitles)

                // remove update folder:
                updateFolder.deleteRecursively()
            }
            .ignoreElement()
    }

    private fun moveFromUpdateToSourceFolder(updateFolder: FileWrapper, sourceFolder: FileWrapper, sourcePath: String) {
        val updateFiles = updateFolder.listFiles()
        val sourceFiles = sourceFolder.listFiles().associateBy { it.name }

        updateFiles.forEach { placeHolderUpdateFile ->
            sourceFiles[placeHolderUpdateFile.name]?.deleteRecursively()

            placeHolderUpdateFile.renameTo("$sourcePath/${placeHolderUpdateFile.name}")
        }
    }

    private fun removeFromSourceFolder(sourceFolderPath: String, removeFilesTitles: List<String>) {
        removeFilesTitles.forEach { title ->
            val path = "$sourceFolderPath/$title"
            // Titles that resolve outside the source folder, such as "../x", are skipped and
            // nothing is deleted for them.
            if (isInsideFolder(sourceFolderPath, path)) {
                val file = fileWrapperFactory.getFile(path)
                file.deleteRecursively()
            }
        }
    }

    private fun isInsideFolder(folderPath: String, path: String): Boolean {
        // Canonical paths resolve ".." and links. The trailing separator stops "/d/game" from
        // matching "/d/gamex/f", and the length check stops the folder itself from matching; for
        // example, "/d/game/../other" resolves to "/d/other" and is rejected.
        val folder = File(folderPath).canonicalPath.trimEnd(File.separatorChar) + File.separator
        val target = File(path).canonicalPath
        return target.startsWith(folder) && target.length > folder.length
    }
}

/*
 * Extracts a ZIP archive with java.util.zip, into the given folder or into a sibling folder named
 * after the archive. It walks the entries one by one, rejects any entry whose resolved path leaves
 * the target folder, then creates directories or copies file bytes. A failure part way through
 * leaves whatever was already written.
 */
package com.ralleria.android.neutron.downloadmanager.internal.zip

import com.ralleria.android.neutron.modulesapi.zip.ZipUnpacker
import java.io.File
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import javax.inject.Inject

/**
 * Uses the Java library to unpack the file. Currently only ZIP format is supported.
 */
class ZipUnpackerImpl @Inject constructor() : ZipUnpacker {

    override fun unpackToFolder(
        archivePath: String,
        destinationPath: String?
    ) {
        val file = File(archivePath)
        // For /data/x/pack.v2.zip the default target is /data/x/pack.v2, because the basename cuts
        // at the last dot.
        val targetFolder = if (destinationPath != null) File(destinationPath) else File(file.parentFile, file.basename)
        unpack(file, targetFolder)
    }

    private fun unpack(
        archive: File,
        targetFolder: File
    ) {
        ZipFile(archive).use { zipFile ->
            val flattenedHierarchy = zipFile.entries()
            // mkdir creates only the last folder level, so the destination's parent must already
            // exist.
            targetFolder.mkdir()
            while (flattenedHierarchy.hasMoreElements()) {
                val archiveEntry = flattenedHierarchy.nextElement()
                unpackEntry(archiveEntry, zipFile, targetFolder)
            }
        }
    }

    private fun unpackEntry(
        zipEntry: ZipEntry,
        zipFile: ZipFile,
        targetFolder: File
    ) {
        val unpackedFile = File(targetFolder, zipEntry.name)
        // Entries must not escape the target folder (e.g. through "../" in their names)
        val targetPath = targetFolder.canonicalPath + File.separator
        if (!unpackedFile.canonicalPath.startsWith(targetPath)) {
            throw IOException("Zip entry is outside of the target folder: ${zipEntry.name}")
        }
        if (zipEntry.isDirectory) {
            unpackDirectory(unpackedFile)
        } else {
            unpackFile(unpackedFile, zipEntry, zipFile)
        }
    }

    private fun unpackDirectory(unpackedFile: File) {
        // An existing directory is reused. An existing regular file at that path fails the whole
        // unpack.
        if (unpackedFile.notExists) {
            unpackedFile.mkdirs()
        } else if (unpackedFile.isNotDirectory) {
            throw FileAlreadyExistsException(unpackedFile, reason = "File already exists but is not a directory.")
        }
    }

    private fun unpackFile(
        unpackedFile: File,
        fileEntry: ZipEntry,
        zipFile: ZipFile
    ) {
        // File entries can come before their directory entries or have none at all, so parents are
        // created on demand.
        makeSureParentDirectoryExists(unpackedFile)
        // outputStream overwrites any existing file, and use closes both streams even when the
        // copy throws.
        unpackedFile
            .outputStream()
            .use { fileOutputStream ->
                zipFile
                    .getInputStream(fileEntry)
                    .use { inputStream ->
                        inputStream.copyTo(fileOutputStream)
                    }
            }
    }

    private fun makeSureParentDirectoryExists(file: File) {
        file.parentFile!!.mkdirs()
    }

    private val File.notExists get() = !exists()

    private val File.isNotDirectory get() = !isDirectory

    private val File.basename get() = name.substring(0, name.lastIndexOf("."))
}

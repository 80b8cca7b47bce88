/*
 * Saves a stream to disk, and use closes the file's output stream even when copying throws.
 */
package com.ralleria.android.neutron.downloadmanager.internal

import java.io.File
import java.io.InputStream

/**
 * Writes the whole stream to the file, creating its folders and replacing what the file held.
 * The stream is left open for the caller to close.
 */
internal fun copyInputStreamToFile(file: File, inputStream: InputStream) {
    // The mkdirs result is ignored; if the folders can't be made, opening the file throws instead.
    file.parentFile?.mkdirs()
    file.outputStream().use { inputStream.copyTo(it) }
}

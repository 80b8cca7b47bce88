package com.sybenia.shared.android.util.resources

import android.content.res.Resources
import androidx.annotation.RawRes
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

object RawResourceReader {
    /**
     * Reads all content of raw resources referenced by resourceId and returns it as string.
     *
     * @param resources    Resources object
     * @param resourceId  raw resource identifier
     * @return String representation of raw resource content
     *
     * @throws IOException if unable to read.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readAsString(resources: Resources, @RawRes resourceId: Int): String {
        // An unknown id throws Resources.NotFoundException here, not IOException.
        val inputStream = resources.openRawResource(resourceId)
        // Decoded as UTF-8; the stream is closed even if reading fails.
        return inputStream.readTextAndClose()
    }

    // Reads the whole stream as text and closes it afterwards.
    @Throws(IOException::class)
    private fun InputStream.readTextAndClose(charset: Charset = Charsets.UTF_8): String =
        bufferedReader(charset).use { it.readText() }
}

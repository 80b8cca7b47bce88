/*
 * Wraps a java.io.File behind instance methods, with an injectable Factory, so that file access
 * goes through a replaceable object. Each method delegates to the File or its Kotlin extensions,
 * and listFiles wraps each child in a new FileWrapper.
 */
package com.ralleria.android.neutron.commons.utils

import android.net.Uri
import java.io.File
import java.io.IOException
import javax.inject.Inject

@Suppress("unused")
class FileWrapper private constructor(private val file: File) {
    constructor(parent: File?, fileName: String) : this(File(parent, fileName))
    constructor(parentPath: String?, fileName: String) : this(File(parentPath, fileName))
    constructor(path: String) : this(File(path))

    val absolutePath: String
        get() = file.absolutePath

    val name: String
        get() = file.name

    fun writeText(text: String) = file.writeText(text)
    @Throws(IOException::class)
    fun readText(): String = file.readText()
    fun deleteRecursively(): Boolean = file.deleteRecursively()
    fun mkdirs(): Boolean = file.mkdirs()
    /**
     * The new name is taken as a whole path and is not resolved against the current parent.
     */
    fun renameTo(name: String) = file.renameTo(File(name))
    /**
     * A null listing, as for a non-directory or an I/O failure, becomes an empty list.
     */
    fun listFiles(): List<FileWrapper> = file.listFiles()?.map { FileWrapper(it) } ?: emptyList()
    /**
     * Walks the whole tree and sums the lengths of regular files only, so directories add zero.
     */
    fun totalSize(): Long = file.walk().filter { it.isFile }.map { it.length() }.sum()
    fun toUriString(): String = Uri.fromFile(file).toString()

    @Suppress("unused")
    class Factory @Inject constructor() {
        fun getFile(parent: File? = null, fileName: String) = FileWrapper(parent, fileName)
        fun getFile(parentPath: String? = null, fileName: String) = FileWrapper(parentPath, fileName)
        fun getFile(path: String) = FileWrapper(path)
    }
}

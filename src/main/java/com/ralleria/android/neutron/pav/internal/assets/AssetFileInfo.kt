package com.ralleria.android.neutron.pav.internal.assets

/**
 * size and hash describe the file named by filename.
 */
data class AssetFileInfo(
    val filename: String,
    val size: Long,
    val hash: String
)

/** True when url, without its query, is this file's name or ends in "/" and the name. */
fun AssetFileInfo.isFileOf(url: String): Boolean =
    url.substringBefore('?').let { it == filename || it.endsWith("/$filename") }

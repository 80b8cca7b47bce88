package com.ralleria.android.neutron.pav.internal.assets

/**
 * size and hash describe the file named by filename.
 */
data class AssetFileInfo(
    val filename: String,
    val size: Long,
    val hash: String
)

package com.ralleria.android.retrofit

/**
 * Simple holder class for Cache parameters
 *
 * @property fileName Name of the file to use when creating a disk cache
 * @property sizeBytes Maximum size of the directory in bytes that should be used to store cache files
 */
data class CacheParameters(val fileName: String, val sizeBytes: Long)

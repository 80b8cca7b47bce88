/*
 * Wraps Android's static Uri and ContentUris parsing in an injectable class that returns fallback
 * values instead of throwing.
 */
package com.quadafen.playplex.utils.uri

import android.content.ContentUris
import android.net.Uri

import javax.inject.Inject

class UriWrapper @Inject constructor() {
    // A null or malformed uri yields INVALID_ID
    fun parseId(uri: Uri?): Long = try {
        ContentUris.parseId(uri!!)
    } catch (ex: Exception) {
        INVALID_ID
    }

    fun parse(uriString: String): Uri? = try {
        Uri.parse(uriString)
    } catch (ex: Exception) {
        // Any exception from parsing becomes null for the caller to check.
        null
    }

    companion object {
        /**
         * Callers compare parseId's result against this to detect failure.
         */
        const val INVALID_ID: Long = -1L
    }
}

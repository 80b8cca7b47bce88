/*
 * Derives a sanitized string from a download id.
 */
package com.ralleria.android.neutron.modulesapi.downloadmanager


interface DownloadIdSanitizer {
    fun createSanitizedFrom(id: String): String
}

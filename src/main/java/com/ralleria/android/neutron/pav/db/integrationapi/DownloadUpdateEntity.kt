/*
 * Holds an id, a manifest URL, and the titles of files to update or remove.
 */
package com.ralleria.android.neutron.pav.db.integrationapi

data class DownloadUpdateEntity(
    val id: String,
    val manifestUrl: String,
    val updateFilesTitles: List<String>,
    val removeFilesTitles: List<String>,
)

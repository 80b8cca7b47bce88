/*
 * Value holding one download's id, type, status, image URL, names and a byte size that may be
 * null.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.downloads.action

data class WebApiDownloadItem(
    val id: String,
    val type: ItemType,
    val status: DownloadStatus,
    val imageUrl: String,
    val totalSizeInBytes: Long?,
    val seriesName: String,
    val episodeName: String
)

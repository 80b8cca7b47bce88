/*
 * Names for the download history table and the columns that the queries and the entity share.
 */
@file:JvmName("DownloadHistoryEntityKt")

package com.ralleria.android.neutron.pav.db.integrationapi

const val DOWNLOAD_HISTORY_TABLE_NAME = "download_history"

const val DOWNLOAD_HISTORY_ID = "id"

const val DOWNLOAD_HISTORY_DELETED_BY_USER = "deletedByUser"

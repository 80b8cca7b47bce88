/*
 * Declares top-level string constants for a table name and its id column.
 */
package com.ralleria.android.neutron.pav.db.integrationapi

const val DOWNLOAD_UPDATE_TABLE_NAME = "download_update"
const val DOWNLOAD_UPDATE_TABLE_ID = "id"

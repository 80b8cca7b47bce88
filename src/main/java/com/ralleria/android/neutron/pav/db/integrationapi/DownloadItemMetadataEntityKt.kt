/*
 * Declares two top-level string constants: a table name and a column name.
 */
package com.ralleria.android.neutron.pav.db.integrationapi

const val DOWNLOAD_ITEMS_METADATA_TABLE_NAME = "download_items_metadata"
const val DOWNLOAD_ITEMS_METADATA_MARKED_FOR_DELETE = "markedForDelete"

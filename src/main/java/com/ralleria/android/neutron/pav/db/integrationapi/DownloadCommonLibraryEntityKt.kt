/*
 * Holds the common library table name shared by the entity and the queries.
 */
@file:JvmName("DownloadCommonLibraryEntityKt")

package com.ralleria.android.neutron.pav.db.integrationapi

const val COMMON_LIBRARY_TABLE_NAME = "download_common_library"

package com.sybenia.shared.android.ktx

import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import androidx.annotation.RequiresPermission

/**
 * Every filter defaults to null, so passing only a uri returns all columns and all rows in the
 * provider's default order. The cursor itself may be null, and the caller must close it.
 */
fun ContentResolver.queryUri(
        @RequiresPermission.Read uri: Uri,
        projection: Array<String>? = null,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        sortOrder: String? = null
): Cursor? = query(uri, projection, selection, selectionArgs, sortOrder)

/**
 * Convenient way to update any number of records matching a given URI. [values], [where] & [selectionArgs] are
 * optional. Merely using the defaults and passing a fully qualified [uri] and new [values] is often all that'll be
 * needed (in combination with the appropriate content-provider permissions requested).
 *
 * @param uri Fully qualified URI of the content provider query.
 * @param values Column names (Strings) mapped to column values (Objects).
 * @param where Selection clause.
 * @param selectionArgs Selection Arguments.
 *
 * @return Number of rows that were updated.
 */
fun ContentResolver.updateRow(
        uri: Uri,
        values: ContentValues? = null,
        where: String? = null,
        selectionArgs: Array<String>? = null
) = update(uri, values, where, selectionArgs)

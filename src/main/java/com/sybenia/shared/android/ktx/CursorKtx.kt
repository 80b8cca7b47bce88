package com.sybenia.shared.android.ktx

import android.database.Cursor

/**
 * Throws IllegalArgumentException when the column is not in the result set.
 */
fun Cursor.getInt(columnName: String): Int {
    return getInt(getColumnIndexOrThrow(columnName))
}

fun Cursor.getLong(columnName: String): Long {
    return getLong(getColumnIndexOrThrow(columnName))
}

/**
 * A SQL NULL comes back as an empty string, never null.
 */
fun Cursor.getString(columnName: String): String {
    return getString(getColumnIndexOrThrow(columnName)) ?: ""
}

fun Cursor?.hasRecord(): Boolean {
    return (this != null && count > 0)
}

/**
 * Useful when expecting to deal with exactly one result - it ensures record-to-object mapping for
 * the first database record only, there is a subclass of Closeable that this extension closes automatically.
 *
 * @param mapper A mapper [Cursor] -> T, that maps nullable values (in case of no record in database)
 * @return A result of mapping either first database record or null
 */
inline fun <T> Cursor.first(mapper: (cursor: Cursor) -> T): T? {
    return use {
        if (it.moveToFirst()) {
            mapper(it)
        } else {
            null
        }
    }
}

/**
 * Maps database records to list with given transformation function.
 *
 * @param mapper A mapper [Cursor] -> T, that maps each list value
 * @return A list of mapper objects (might be empty)
 */
inline fun <T> Cursor.toList(mapper: (cursor: Cursor) -> T): List<T> {
    return mutableListOf<T>().apply {
        // Starts from the first row whatever the current position, and leaves the cursor open for
        // the caller to close.
        if (moveToFirst()) {
            do {
                add(mapper(this@toList))
            } while (moveToNext())
        }
    }
}

/**
 * Maps database records to list with a given transformation function,
 * there is a subclass of Closeable that this extension closes automatically.
 *
 * @param mapper A mapper [Cursor] -> T, that maps each list value
 * @return A list of mapper objects (might be empty)
 */
inline fun <T> Cursor.toListClosable(mapper: (cursor: Cursor) -> T): List<T> {
    return use { toList(mapper) }
}

/**
 * Searches throughout database records returning the first that satisfies the condition.
 *
 * @param predicate A function [Cursor.() -> Boolean], that is called on each database record
 * @param mapper A function [Cursor.() -> T], that maps the first result. If no result then returns null
 * @return If successful, then the mapped result,
 * otherwise null.
 */
inline fun <T> Cursor.search(predicate: Cursor.() -> Boolean, mapper: Cursor.() -> T): T? {
    // use is inline, so the early returns below still close the cursor.
    return use {
        if (isEmpty()) return null
        // The result is ignored because the isEmpty check guarantees at least one row.
        moveToFirst()
        do {
            if (predicate()) {
                return mapper()
            }
        } while (moveToNext())
        return null
    }
}

fun Cursor.isEmpty(): Boolean {
    return count == 0
}

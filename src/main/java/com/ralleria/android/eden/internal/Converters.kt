package com.ralleria.android.eden.internal

/**
 * The type converters of the events database. Its one table holds a Long key and the serialized
 * JSON text, which SQLite stores as they are, so it needs none.
 */
internal class Converters

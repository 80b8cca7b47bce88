package com.sybenia.shared.android.ktx

/**
 * The information required to apply a span.
 */
data class SpanInfo<T>(
    val what: T,
    val start: Int = -1,
    val end: Int = -1,
    val flags: Int
)

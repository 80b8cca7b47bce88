package com.sybenia.shared.android.databinding

/**
 * Holds information about the background type and value.
 */
data class BackgroundInfo(
    val value: Int,
    val type: BackgroundType
)

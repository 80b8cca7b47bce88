/*
 * Lists the three modes for fitting an image into its view.
 */
package com.sybenia.shared.android.glide.integrationapi

/** How an image is scaled into its view before the other transformations. */
enum class ScaleType {
    FIT_CENTER,
    CENTER_CROP,
    CIRCLE_CROP
}

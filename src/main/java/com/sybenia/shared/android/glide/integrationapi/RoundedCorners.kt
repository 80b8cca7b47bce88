/*
 * Selects which corners of an image get the rounding radius.
 */
package com.sybenia.shared.android.glide.integrationapi

/** Which corners of an image the radius of a [TransformationInfo] rounds. */
enum class RoundedCorners {
    ALL,
    TOP,
    BOTTOM
}

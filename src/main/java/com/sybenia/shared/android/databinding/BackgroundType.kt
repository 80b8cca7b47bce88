/*
 * Tells how to read the single value that a BackgroundInfo carries.
 */
package com.sybenia.shared.android.databinding

/** What the value of a [BackgroundInfo] is: a color, or a drawable resource id. */
enum class BackgroundType {
    COLOR,
    DRAWABLE
}

/*
 * Adds a Parcelable extra to an Intent and returns it for chaining.
 */
package com.sybenia.shared.android.ktx

import android.content.Intent
import android.os.Parcelable

fun Intent.putParcelable(key: String, value: Parcelable): Intent {
    return putExtra(key, value)
}

/*
 * Reads fragment state with defaults. A null fragment counts zero child back stack entries, which
 * differ from added fragments, and a missing string argument yields defaultValue.
 */
package com.sybenia.shared.android.ktx

import androidx.fragment.app.Fragment

fun Fragment?.childFragmentCount(): Int {
    return this?.childFragmentManager?.backStackEntryCount ?: 0
}

fun Fragment?.hasChildFragments(): Boolean = childFragmentCount() > 0

fun Fragment.getStringArgument(key: String, defaultValue: String = ""): String {
    return this.arguments?.getString(key, defaultValue) ?: defaultValue
}

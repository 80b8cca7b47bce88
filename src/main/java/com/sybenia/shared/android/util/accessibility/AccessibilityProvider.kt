/*
 * Gives the screen reader state both as a snapshot and as a stream of changes.
 */
package com.sybenia.shared.android.util.accessibility

import io.reactivex.Observable

/** Tells whether a screen reader (touch exploration) is on. */
interface AccessibilityProvider {
    val isScreenReaderEnabled: Boolean

    /** The current state first, then every change. */
    val screenReaderEnabled: Observable<Boolean>
}

/*
 * Extends TrackerToggle with an RxJava Observable of the direction of each toggle call.
 */
package com.quadafen.android.gdpr

import io.reactivex.Observable

/**
 * A toggle that emits a Transition for each toggle call.
 */
interface ObservableTrackerToggle : TrackerToggle {
    val transitions: Observable<Transition>
}

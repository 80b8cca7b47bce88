/*
 * Decorator that passes each toggle to the wrapped toggle, then emits TurnOn or TurnOff.
 * distinctUntilChanged hides repeated calls in the same direction, and PublishSubject gives late
 * subscribers no earlier transitions.
 */
@file:JvmName("ObservableTrackerToggleKt")

package com.quadafen.android.gdpr

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

private class ObservableToggle(private val trackerToggle: TrackerToggle) :
    ObservableTrackerToggle {
    private val subject = PublishSubject.create<Transition>()
    override val transitions: Observable<Transition> = subject.distinctUntilChanged()
    override fun toggle(enable: Boolean): Boolean {
        val toggle = trackerToggle.toggle(enable)
        subject.onNext(if (enable) Transition.TurnOn else Transition.TurnOff)
        return toggle
    }
}

fun TrackerToggle.toObservableTrackerToggle(): ObservableTrackerToggle {
    return ObservableToggle(this)
}

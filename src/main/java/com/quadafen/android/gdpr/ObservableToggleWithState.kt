/*
 * Decorator that publishes a StatefulTrackerToggle's state through a BehaviorSubject. After each
 * toggle the wrapped toggle's state is pushed, and each new subscriber first gets the latest
 * value. Equal states are emitted again.
 */
@file:JvmName("ObservableStatefulTrackerToggleKt")

package com.quadafen.android.gdpr

import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject

private class ObservableToggleWithState(private val statefulTrackerToggle: StatefulTrackerToggle):
    ObservableStatefulTrackerToggle {
    val currentStateSubject = BehaviorSubject.create<State>()
    init {
        // Seeds the subject so that subscribers get a value even before any toggle.
        currentStateSubject.onNext(statefulTrackerToggle.currentState)
    }
    override val currentState: State
        get() = statefulTrackerToggle.currentState

    override fun toggle(enable: Boolean): Boolean {
        val toggle = statefulTrackerToggle.toggle(enable)
        currentStateSubject.onNext(statefulTrackerToggle.currentState)
        return toggle
    }

    override fun subscribe(observer: Observer<in State>) {
        currentStateSubject.subscribe(observer)
    }
}

fun StatefulTrackerToggle.asObservable(): ObservableStatefulTrackerToggle {
    return ObservableToggleWithState(this)
}

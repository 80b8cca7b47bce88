/*
 * Holds a state in a BehaviorSubject that subclasses change through the protected update and
 * terminate methods, while subscribers read it through getObservable. Without
 * startWithInitialSharedState, subscribers see nothing until the first update, yet lastSharedState
 * still falls back to the initial state.
 */
package com.sybenia.shared.rx

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * A shared state publisher for shared state classes.
 * A class that instantiates this must use [getObservable] to publish its state changes.
 */
abstract class SharedStatePublisher<T : Any>(
    private val initialSharedState: T,
    startWithInitialSharedState: Boolean = false
) {

    private val stateSubject: BehaviorSubject<T> = if (startWithInitialSharedState) {
        BehaviorSubject.createDefault(initialSharedState)
    } else {
        BehaviorSubject.create()
    }

    protected val lastSharedState: T
        get() = stateSubject.value ?: initialSharedState

    protected fun updateSharedState(func: (T) -> T) {
        updateSharedState(
            sharedState = func(lastSharedState)
        )
    }

    protected fun updateSharedState(sharedState: T) {
        stateSubject.onNext(sharedState)
    }

    protected fun propagateOnError(throwable: Throwable) {
        stateSubject.onError(throwable)
    }

    protected fun propagateOnComplete() {
        stateSubject.onComplete()
    }

    /**
     * distinctUntilChanged drops a state equal to the one just sent, so a reset while already in
     * the initial state emits nothing.
     */
    fun getObservable(): Observable<T> {
        return stateSubject
            .distinctUntilChanged()
    }

    fun reset() {
        updateSharedState(initialSharedState)
    }
}

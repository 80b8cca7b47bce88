/*
 * Holds a lifecycle as a stream of States and turns state changes into callbacks on attached
 * observers. A replaying subject keeps the latest state. Each observer gets its own subscription
 * that pairs consecutive states and expands each pair into ordered transitions for the firer.
 */
package com.quadafen.playplex.utils.lifecycle

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.ReplaySubject
import io.reactivex.subjects.Subject

class ObservableLifecycle(
    internal val firer: TransitionEventFirer
) {
    /**
     * Replays only the latest state, starting at INITIALIZED, so a late subscriber sees the
     * current state.
     */
    private val subjectState: Subject<State> =
        ReplaySubject
            .createWithSize<State>(1)
            .apply {
                onNext(State.INITIALIZED)
            }

    constructor() : this(
        StandardFirer()
    )

    fun create() = subjectState.onNext(State.CREATED)
    fun start() = subjectState.onNext(State.STARTED)
    fun resume() = subjectState.onNext(State.RESUMED)
    /**
     * Pause and stop set the state back to STARTED and CREATED; the PAUSE and STOP events come
     * from the transition table.
     */
    fun pause() = subjectState.onNext(State.STARTED)
    fun stop() = subjectState.onNext(State.CREATED)
    fun destroy() = subjectState.onNext(State.DESTROYED)

    fun attach(vm: LifecycleObserver) {
        if (vm.isDisposed) {
            throw RuntimeException("Attempt to attach a disposed View Model")
        }

        vm.lifecycleDisposables
            .add(observe(vm))

        vm.setObservableLifecycle(this)
        vm.setAttachReference(vm)
    }

    /**
     * Replays the current state, then DESTROYED; from RESUMED this fires PAUSE, STOP, DESTROY,
     * DISPOSE.
     */
    fun detach(vm: LifecycleObserver) {
        subjectState
            .take(1)
            .concatWith(Observable.just(State.DESTROYED))
            .transitions()
            .subscribe { transition ->
                firer.fireEvents(vm, transition)
            }

    }

    private fun Observable<State>.transitions(): Observable<LifecycleTransition> =
        this
            .delta()
            .flatMap { (from, to) ->
                LifecycleTransitions.fromStateAtoB(from, to)
            }

    /**
     * Prefixing INITIALIZED lets a late observer catch up: if the lifecycle is RESUMED, it gets
     * CREATE, START and then RESUME.
     */
    private fun observe(vm: LifecycleObserver): Disposable =
        Observable.just(State.INITIALIZED)
            .concatWith(subjectState)
            .transitions()
            .subscribe { transition ->
                firer.fireEvents(vm, transition)
            }
}

/*
 * Contract between a lifecycle and an object that follows it. Attaching first hands over the
 * lifecycle and the attached object; transitions then call the callbacks. Every callback defaults
 * to doing nothing, so an implementer overrides only the ones it needs.
 */
package com.quadafen.playplex.utils.lifecycle

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * An object (usually a view model) that follows an [ObservableLifecycle] once attached to it: each
 * transition calls the matching callback, and the DISPOSE transition disposes it.
 */
interface LifecycleObserver : Disposable {

    /** Holds the subscription to the lifecycle; disposing the observer must dispose it. */
    val lifecycleDisposables: CompositeDisposable

    /** Called by [ObservableLifecycle.attach] with the lifecycle the observer now follows. */
    fun setObservableLifecycle(lifecycle: ObservableLifecycle)

    /** Called by [ObservableLifecycle.attach] with the object that was attached. */
    fun setAttachReference(reference: Any)

    fun onCreate() = Unit
    fun onStart() = Unit
    fun onResume() = Unit
    fun onPause() = Unit
    fun onStop() = Unit
    fun onDestroy() = Unit
}

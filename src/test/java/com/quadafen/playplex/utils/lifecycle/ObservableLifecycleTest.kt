/*
 * Checks that ObservableLifecycle calls an observer's steps in order: attaching late replays the
 * steps up to the current state, later state changes are passed on, and leaving the lifecycle runs
 * the closing steps ending with dispose.
 */
package com.quadafen.playplex.utils.lifecycle

import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ObservableLifecycleTest {

    /**
     * Records the name of each callback in order; dispose also disposes its lifecycleDisposables,
     * and the two setters do nothing.
     */
    private class RecordingObserver : LifecycleObserver {
        val events = mutableListOf<String>()
        override val lifecycleDisposables = CompositeDisposable()
        private var disposed = false
        override fun setObservableLifecycle(lifecycle: ObservableLifecycle) = Unit
        override fun setAttachReference(reference: Any) = Unit
        override fun onCreate() { events += "create" }
        override fun onStart() { events += "start" }
        override fun onResume() { events += "resume" }
        override fun onPause() { events += "pause" }
        override fun onStop() { events += "stop" }
        override fun onDestroy() { events += "destroy" }
        override fun dispose() { disposed = true; events += "dispose"; lifecycleDisposables.dispose() }
        override fun isDisposed() = disposed
    }

    @Test
    fun attachingLateReplaysTheStepsUpToTheCurrentState() {
        val lifecycle = ObservableLifecycle()
        lifecycle.create(); lifecycle.start(); lifecycle.resume()

        // observe returns the observer, so its recorded events can be read right away.
        val observer = RecordingObserver().observe(lifecycle)

        assertEquals(listOf("create", "start", "resume"), observer.events)
    }

    @Test
    fun stateChangesAfterAttachFireTheSteps() {
        val lifecycle = ObservableLifecycle()
        val observer = RecordingObserver().observe(lifecycle)

        lifecycle.create(); lifecycle.start(); lifecycle.resume(); lifecycle.pause(); lifecycle.stop(); lifecycle.destroy()

        // Destroy is followed by dispose, so the observer ends up disposed.
        assertEquals(listOf("create", "start", "resume", "pause", "stop", "destroy", "dispose"), observer.events)
        assertTrue(observer.isDisposed)
    }

    @Test
    fun detachingWhileStartedStopsDestroysAndDisposes() {
        val lifecycle = ObservableLifecycle()
        lifecycle.create(); lifecycle.start()
        val observer = RecordingObserver()

        // The lifecycle is started but never resumed, so detaching skips pause and runs only stop,
        // destroy and dispose, even though the observer was never attached.
        lifecycle.detach(observer)

        assertEquals(listOf("stop", "destroy", "dispose"), observer.events)
    }

    @Test(expected = RuntimeException::class)
    fun aDisposedObserverCannotBeAttached() {
        val observer = RecordingObserver().apply { dispose() }
        ObservableLifecycle().attach(observer)
    }
}

/*
 * Checks LiveData helpers under Robolectric, where the test thread is the main thread, so setValue
 * delivers at once. The helpers are a one-shot event, boolean and merging combinators, factory
 * functions, and an RxJava bridge. Values are watched either through a resumed fake lifecycle
 * owner or by forever-observers that record everything in a list.
 */
package com.sybenia.shared.livedata

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveDataRulesTest {

    private class Owner : LifecycleOwner {
        /**
         * The owner is moved to RESUMED at once, so observe() counts it as active and delivers
         * values without further lifecycle events.
         */
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    /**
     * The observer is never removed, so the returned list keeps filling with every later value.
     */
    private fun <T> LiveData<T>.values(): MutableList<T?> {
        val seen = mutableListOf<T?>()
        observeForever { seen += it }
        return seen
    }

    @Test
    fun singleLiveEventDeliversEachEventOnceAndDoesNotReplayIt() {
        val event = SingleLiveEvent<String>()
        val first = mutableListOf<String?>()
        val owner = Owner()
        event.observe(owner) { first += it }

        event.value = "navigate"
        val late = mutableListOf<String?>()
        event.observe(Owner()) { late += it }
        event.call()

        // The first observer gets "navigate" and then the null that call() sets. The observer
        // added later receives neither of them.
        assertEquals(listOf("navigate", null), first)
        assertEquals(emptyList<String?>(), late)
    }

    @Test
    fun anyTrueFollowsTheLatestValueOfEverySource() {
        val a = MutableLiveData(false)
        val b = MutableLiveData(false)
        val seen = anyTrue(a, b).values()

        b.value = true
        a.value = true
        b.value = false
        a.value = false

        assertEquals(false, seen.first())
        // Only the first value and the last four are fixed. The trace is: b=true gives true,
        // a=true gives true, b=false still gives true because a is true, and a=false gives false.
        assertEquals(listOf(true, true, true, false), seen.drop(seen.size - 4))
    }

    @Test
    fun mergeAndCombineLatest() {
        val numbers = MutableLiveData<Int>()
        val words = MutableLiveData<String>()
        val merged = merge<Any>(numbers, words).values()
        val combined = combineLatest(numbers, words) { n, w -> "$n/$w" }.values()

        numbers.value = 1
        words.value = "x"
        numbers.value = 2

        assertEquals(listOf<Any?>(1, "x", 2), merged)
        // combineLatest fires as soon as either source has a value and uses null for the side that
        // is still unset.
        assertEquals(listOf("1/null", "1/x", "2/x"), combined)
    }

    @Test
    fun mutableLiveDataStartsWithItsValueAndNullableOneWithNull() {
        assertEquals(0, mutableLiveData(0).value)
        assertEquals("a", "a".mutableLiveData().value)
        assertEquals(null, nullableMutableLiveData<String>().value)
    }

    @Test
    fun subscribeSetsOnTheMainThreadAndPostsFromOthers() {
        val target = MutableLiveData<Int>()
        val subject = PublishSubject.create<Int>()
        subject.subscribe(target)

        subject.onNext(1)
        assertEquals(1, target.value)

        val worker = Thread { subject.onNext(2) }
        worker.start(); worker.join()
        // From another thread the value is posted, not set, so it arrives only once the main
        // looper is idled.
        assertEquals(1, target.value)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, target.value)
    }
}

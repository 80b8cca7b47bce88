/*
 * Decides whether a focus move in a RecyclerView is intercepted. Delegate throttles calls and then
 * asks an optional predicate about the focused item's position, the move direction and the adapter
 * item count. It returns the focused view when it intercepts and null otherwise.
 */
package com.quadafen.playplex.tv.modulesapi.elements

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.functions.Predicate

import timber.log.Timber

interface FocusInterceptor {
    /**
     * Returns the focused view while throttled or when the predicate accepts the intercept, otherwise null.
     */
    fun interceptFocus(layoutManager: RecyclerView.LayoutManager, focused: View, direction: Int): View?

    class Delegate(private val predicate: Predicate<FocusIntercept>?) : FocusInterceptor {

        // Set at construction, so calls in the first 150 ms after a Delegate is created are
        // already throttled.
        private var lastFocusInterceptTimestamp = System.currentTimeMillis()

        override fun interceptFocus(layoutManager: RecyclerView.LayoutManager, focused: View, direction: Int): View? {
            // Throttled calls return focused without touching the timestamp, so the 150 ms window
            // is measured from the last call that reached the predicate; a held key gets at most
            // one predicate check per window.
            if (System.currentTimeMillis() - lastFocusInterceptTimestamp < THROTTLE_MS) return focused

            lastFocusInterceptTimestamp = System.currentTimeMillis()
            // The timestamp is already updated here, so a ClassCastException from getPosition is
            // logged, yields null and still starts a new throttle window.
            val position = try {
                layoutManager.getPosition(focused)
            } catch (e: ClassCastException) {
                Timber.e(e, "LayoutManager.getPosition failed")
                return null
            }
            val itemCount = layoutManager.itemCount
            // A null predicate or a false result yields null; e.g. position 9 of itemCount 10
            // moving down is intercepted only if the predicate accepts that triple.
            return if (predicate?.test(FocusIntercept(position, direction, itemCount)) == true) focused else null
        }
    }

    companion object {
        const val THROTTLE_MS = 150L
    }
}

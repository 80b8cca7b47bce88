/*
 * Keeps an activity's or fragment's content root sized to the visible window area while the
 * keyboard opens and closes. A companion factory builds the instance, which registers itself with
 * the given lifecycle. On resume it subscribes to keyboard status and cutout LiveData, and on
 * pause it drops both. Each keyboard event schedules a remeasure 50 ms later and, on close,
 * reapplies full-screen system UI.
 */
package com.ralleria.android.neutron.commons.ui

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.sybenia.shared.android.ktx.adjustSystemUIVisibilityForFullScreen
import com.sybenia.shared.android.ktx.setFullscreenIncludingCutout
import com.sybenia.shared.android.ui.CutoutHeightProvider
import com.ralleria.android.neutron.commons.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

/**
 * Resizes the root view of [contentContainer] to the visible window area whenever the keyboard status changes,
 * and restores the full screen system UI once the keyboard is closed.
 */
class ViewCoveredByKeyboardWorkaround private constructor(
    private val contentContainer: ViewGroup,
    private val activity: Activity,
    private val cutoutSupport: Boolean,
    lifecycle: Lifecycle
) : DefaultLifecycleObserver {

    private val disposables = CompositeDisposable()
    /**
     * The container must already have a child when constructed, and that child's layout params
     * must be FrameLayout.LayoutParams or the cast below throws.
     */
    private val rootView: View = contentContainer.getChildAt(0)
    private val rootViewLayout = rootView.layoutParams as FrameLayout.LayoutParams

    /**
     * Starts at 0 so the first measurement with a nonzero height always resizes.
     */
    private var usableHeightPrevious = 0

    // reused for every measurement
    private val contentAreaOfWindowBounds = Rect()

    /**
     * Written only by cutoutObserver while resumed; stays false until the provider emits.
     */
    private var hasCutout = false

    private val cutoutHeightProvider = CutoutHeightProvider(contentContainer)

    private val cutoutObserver = Observer<Boolean> {
        hasCutout = it
    }

    init {
        // If the lifecycle is already resumed, addObserver replays the missed events, so onResume
        // runs at once.
        lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Cleared in onPause, so keyboard events are handled only between resume and pause.
        disposables += activity.keyboardStatusObservable().subscribeBy(onError = {
            Timber.e(it)
        }, onNext = { isKeyboardOpened ->
            // measure again after a short delay
            contentContainer.postDelayed({
                // Runs 50 ms after the event, by which time the system UI call below has already
                // run.
                possiblyResizeChildOfContent()
            }, 50)
            possiblyAdjustSystemUiVisibility(isKeyboardOpened)
        })

        cutoutHeightProvider.hasCutout.observe(owner, cutoutObserver)
    }

    override fun onPause(owner: LifecycleOwner) {
        disposables.clear()

        cutoutHeightProvider.hasCutout.removeObserver(cutoutObserver)
    }

    @VisibleForTesting
    internal fun possiblyResizeChildOfContent() {
        contentContainer.getWindowVisibleDisplayFrame(contentAreaOfWindowBounds)
        val usableHeightNow = contentAreaOfWindowBounds.height()

        // Example: a 2340 px visible frame shrinks to 1440 when a 900 px keyboard opens; 1440
        // differs from 2340, so the root is resized, while a repeat event at 1440 does nothing.
        if (usableHeightNow != usableHeightPrevious) {
            rootViewLayout.height = usableHeightNow

            // Places the root at the visible bounds immediately; requestLayout then schedules a
            // full pass using the new height.
            rootView.layout(
                contentAreaOfWindowBounds.left,
                contentAreaOfWindowBounds.top,
                contentAreaOfWindowBounds.right,
                contentAreaOfWindowBounds.bottom
            )
            rootView.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    private fun possiblyAdjustSystemUiVisibility(isKeyboardClosed: KeyboardStatus) {
        if (isKeyboardClosed == KeyboardStatus.CLOSED) {
            // The cutout variant needs both the factory flag and the latest cutout value to be
            // true.
            if (cutoutSupport && hasCutout) {
                activity.setFullscreenIncludingCutout(true)
            } else {
                contentContainer.adjustSystemUIVisibilityForFullScreen()
            }
        }
    }

    companion object {
        fun applyFor(activity: FragmentActivity, cutoutSupport: Boolean = false): ViewCoveredByKeyboardWorkaround {
            val contentContainer: ViewGroup = activity.findViewById(android.R.id.content)
            return ViewCoveredByKeyboardWorkaround(
                contentContainer = contentContainer,
                activity = activity,
                lifecycle = activity.lifecycle,
                cutoutSupport = cutoutSupport
            )
        }

        fun applyFor(fragment: Fragment, cutoutSupport: Boolean = false): ViewCoveredByKeyboardWorkaround {
            // Throws if the fragment has no view yet or it was destroyed, and that view must
            // contain R.id.content.
            val contentContainer: ViewGroup = fragment.view!!.findViewById(R.id.content)
            return ViewCoveredByKeyboardWorkaround(
                contentContainer = contentContainer,
                activity = fragment.requireActivity(),
                lifecycle = fragment.lifecycle,
                cutoutSupport = cutoutSupport
            )
        }
    }
}

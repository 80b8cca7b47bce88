/*
 * Emits the soft keyboard's open or closed state by checking the visible display frame against the
 * content root's height on every global layout pass. The listener is registered on subscribe and
 * removed when the subscription ends.
 */
package com.ralleria.android.neutron.commons.ui

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import io.reactivex.Observable

/**
 * Share of the root height that must be covered before the keyboard counts as open.
 */
private const val KEYBOARD_HEIGHT_FRACTION = 0.15

fun Activity.keyboardStatusObservable(): Observable<KeyboardStatus> {
    val rootView = findViewById<View>(android.R.id.content)

    var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    return Observable
        .create<KeyboardStatus> { emitter ->
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                val rect = Rect()
                rootView.getWindowVisibleDisplayFrame(rect)
                val rootViewHeight = rootView.height

                // Example: with a root height of 2000 and a frame bottom of 1400, 600 is more than
                // 300, so OPEN is emitted. Each layout pass emits, so the same status can repeat.
                if (rootViewHeight - rect.bottom > rootViewHeight * KEYBOARD_HEIGHT_FRACTION) {
                    // If more than this fraction of the root view is hidden,
                    // the keyboard is probably open
                    emitter.onNext(KeyboardStatus.OPEN)
                } else {
                    emitter.onNext(KeyboardStatus.CLOSED)
                }
            }
            globalLayoutListener = listener
            rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
            // Unregisters the listener when the emitter is cancelled, so it does not outlive the
            // subscription.
            emitter.setCancellable { rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
        }
        .doOnDispose {
            globalLayoutListener?.let { rootView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        }
}

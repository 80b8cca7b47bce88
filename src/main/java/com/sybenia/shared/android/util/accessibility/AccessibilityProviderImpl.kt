/*
 * Combines the manager's enabled and touch exploration flags into one value and streams it through
 * a listener registered for each subscriber.
 */
package com.sybenia.shared.android.util.accessibility

import android.view.accessibility.AccessibilityManager
import io.reactivex.Observable

/** Reads the screen reader state from the system's [AccessibilityManager]. */
class AccessibilityProviderImpl(
    private val accessibilityManager: AccessibilityManager
) : AccessibilityProvider {

    override val isScreenReaderEnabled: Boolean
        get() = accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled

    override val screenReaderEnabled: Observable<Boolean> = Observable.create { emitter ->
        val listener = AccessibilityManager.TouchExplorationStateChangeListener {
            // The listener ignores its argument and reads both flags again.
            emitter.onNext(isScreenReaderEnabled)
        }
        // The listener is registered before the current state is emitted, so no change that
        // happens between the two is missed.
        accessibilityManager.addTouchExplorationStateChangeListener(listener)
        // Disposing the stream unregisters that subscriber's listener.
        emitter.setCancellable { accessibilityManager.removeTouchExplorationStateChangeListener(listener) }
        emitter.onNext(isScreenReaderEnabled)
    }
}

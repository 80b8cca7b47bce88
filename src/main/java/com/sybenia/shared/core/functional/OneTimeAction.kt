/*
 * Wraps an action so invoke() runs it, then swaps in a no-op under the lock.
 */
package com.sybenia.shared.core.functional

class OneTimeAction(action: () -> Unit) {
    private var _action: () -> Unit = action

    fun invoke() = synchronized(this) {
        _action.invoke()
        _action = { }
    }
}

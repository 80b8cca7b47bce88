/*
 * One call releases both singleton holders: first the collected Rx disposables, then the
 * registered application callbacks, and both can be refilled afterwards.
 */
package com.sybenia.shared.singleton.disposer

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SingletonDisposer @Inject constructor(
        private val disposables: SingletonDisposables,
        private val applicationCallbacks: SingletonApplicationCallbacks
) {
    fun dispose() {
        disposables.dispose()
        applicationCallbacks.dispose()
    }
}

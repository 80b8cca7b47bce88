/*
 * Contract for wrapping a clean-up lambda in a Disposable that runs it on the main thread.
 */
package com.sybenia.shared.android.util

import io.reactivex.disposables.Disposable

/** Makes disposables whose clean-up action runs on the main thread. */
interface MainThreadDisposableFactory {
    fun create(onDispose: () -> Unit): Disposable
}

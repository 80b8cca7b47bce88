/*
 * Builds each Disposable on RxAndroid's MainThreadDisposable.
 */
package com.sybenia.shared.android.util

import io.reactivex.android.MainThreadDisposable
import io.reactivex.disposables.Disposable

/** Runs the action at once when disposed on the main thread, else posts it there. */
class MainThreadDisposableFactoryImpl : MainThreadDisposableFactory {
    override fun create(onDispose: () -> Unit): Disposable = object : MainThreadDisposable() {
        // MainThreadDisposable calls onDispose only on the first dispose, so the lambda runs at
        // most once.
        override fun onDispose() = onDispose.invoke()
    }
}

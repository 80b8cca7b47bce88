/*
 * Throws IllegalStateException naming the calling thread unless the current thread's looper is the
 * main looper. A thread with no looper fails as well.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.storeclient.play

import android.os.Looper

class MainThreadVerifierImpl : MainThreadVerifier {

    override fun verifyMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) {
            "Store client called on thread ${Thread.currentThread().name}, it must be called on the main thread"
        }
    }
}

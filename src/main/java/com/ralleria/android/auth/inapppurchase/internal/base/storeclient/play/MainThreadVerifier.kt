package com.ralleria.android.auth.inapppurchase.internal.base.storeclient.play

/**
 * The store clients may only be called on the main thread.
 */
interface MainThreadVerifier {

    /**
     * @throws IllegalStateException when called on another thread
     */
    fun verifyMainThread()
}

/*
 * Routes the three storage-limit JavaScript calls to their action objects and keeps each
 * subscription they return in one CompositeDisposable. The constructor registers this object as an
 * observer of the injected lifecycle, and onDestroy clears the container, cancelling any action
 * that has not yet run.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.storagelimit

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.ralleria.android.neutron.webapi.internal.delegates.storagelimit.action.GetMaxStorageLimitAction
import com.ralleria.android.neutron.webapi.internal.delegates.storagelimit.action.GetStorageLimitAction
import com.ralleria.android.neutron.webapi.internal.delegates.storagelimit.action.SetStorageLimitAction
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

@WebApiScope
internal class StorageLimitDelegateImpl @Inject constructor(
    private val getStorageLimitAction: GetStorageLimitAction,
    private val getMaxStorageLimitAction: GetMaxStorageLimitAction,
    private val setStorageLimitAction: SetStorageLimitAction,
    lifecycle: Lifecycle
) : StorageLimitDelegate, DefaultLifecycleObserver {

    /**
     * Holds every action subscription from creation until onDestroy; finished ones stay in it
     * until then.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    init {
        // Registering during construction means destroy is observed without the caller having to
        // wire it up.
        lifecycle.addObserver(this)
    }

    override fun getStorageLimit(callbackName: String) {
        // plusAssign adds the returned Disposable so onDestroy can cancel it if it is still
        // pending.
        disposables += getStorageLimitAction.execute(callbackName)
    }

    override fun getMaxStorageLimit(callbackName: String) {
        disposables += getMaxStorageLimitAction.execute(callbackName)
    }

    override fun setStorageLimit(callbackName: String, newLimit: Long) {
        disposables += setStorageLimitAction.execute(callbackName, newLimit)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // clear disposes the held subscriptions but leaves the container usable, so calls made
        // after destroy are still accepted and kept.
        disposables.clear()
    }

}

/*
 * Exposes an item's bound object as a lifecycle observer when the object is one.
 */
package com.sybenia.android.neutron.bindableadapter

import androidx.lifecycle.LifecycleObserver

/**
 * An item whose bound object follows the lifecycle of the screen: [lifecycleObserver] is that
 * object when it is a [LifecycleObserver].
 */
interface LifecycleAwareBindableAdapterItem : BindableAdapterItem {
    /**
     * Null when the bound object does not implement LifecycleObserver; implementers can override
     * this default getter.
     */
    val lifecycleObserver: LifecycleObserver?
        get() = bindableItem as? LifecycleObserver
}

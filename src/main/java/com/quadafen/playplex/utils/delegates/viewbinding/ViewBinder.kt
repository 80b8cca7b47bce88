/*
 * Contract shared between an owner and its lazy view properties. Each property registers itself
 * with the binder, and bind and unbind then act on all registered properties together. delegate()
 * supplies a new implementation for each owner.
 */
package com.quadafen.playplex.utils.delegates.viewbinding

import android.view.View

/**
 * Holds the root view that the `bindView`/`bindColor`/`bindDimen` properties of a class look their
 * values up in. A class gets one by delegation: `ViewBinder by ViewBinder.delegate()`.
 */
interface ViewBinder {
    /** The bound root view, or null while unbound. */
    val boundRootView: View?

    val isBound: Boolean

    /** Binds [rootView]; every registered property is looked up again in it at once. */
    fun bind(rootView: View)

    /** Unbinds the root view; every registered property forgets its value. */
    fun unbind()

    /**
     * Adds a lazy property to the set that bind and unbind act on.
     */
    fun registerLazyViewBinderProperty(lazyProperty: NamedUnsafeLazy<*>)

    companion object {
        /** A new, unbound binder for one owner. */
        fun delegate(): ViewBinder = ViewBinderImpl()
    }
}

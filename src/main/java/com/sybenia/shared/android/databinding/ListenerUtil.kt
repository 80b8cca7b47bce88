/*
 * A static entry point that forwards every call to a replaceable delegate, which defaults to the
 * Android implementation. Java callers see both members as statics.
 */
package com.sybenia.shared.android.databinding

import android.view.View

/**
 * Keeps listeners and other values on a view under a resource id, as data binding's ListenerUtil
 * does; the storing is done by [delegate].
 */
object ListenerUtil {

    /**
     * Read on each call, so a delegate set later applies to every later call.
     */
    @JvmStatic
    var delegate: ListenerUtilDelegate = AndroidListenerUtilDelegate()

    /**
     * Stores [listener] on [view] under [listenerResourceId] and returns the value stored there
     * before. Without [listener], the stored value is taken off the view and returned.
     */
    @JvmStatic
    @JvmOverloads
    fun <T> trackListener(view: View, listenerResourceId: Int, listener: T? = null): T? =
        delegate.trackListener(view, listenerResourceId, listener)
}

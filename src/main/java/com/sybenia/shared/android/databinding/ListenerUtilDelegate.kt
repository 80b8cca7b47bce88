/*
 * What ListenerUtil forwards to; any implementation can be set as its delegate.
 */
package com.sybenia.shared.android.databinding

import android.view.View

/**
 * Stores a value on a view under a resource id and hands back the value stored there before.
 */
interface ListenerUtilDelegate {
    fun <T> trackListener(view: View, listenerResourceId: Int, listener: T?): T?
}

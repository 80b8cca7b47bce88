package com.sybenia.shared.android.databinding

import android.view.View
import androidx.databinding.adapters.ListenerUtil

/**
 * Android sdk version of the [ListenerUtilDelegate]
 *
 */
class AndroidListenerUtilDelegate : ListenerUtilDelegate {
    /**
     * @see [ListenerUtil.trackListener]
     * @param T the expected generic type of the return value
     */
    override fun <T> trackListener(
        view: View,
        listenerResourceId: Int,
        listener: T?
    ): T? = ListenerUtil.trackListener(view, listener, listenerResourceId)
}

/*
 * Gives every ComponentCallbacks2 method a no-op body, so implementers override only the callbacks
 * they need.
 */
package com.sybenia.shared.android.util

import android.content.ComponentCallbacks2
import android.content.res.Configuration

/**
 * Interface providing empty implementations of the [ComponentCallbacks2] interface.
 */
interface EmptyComponentCallbacks2 : ComponentCallbacks2 {

    override fun onTrimMemory(level: Int) = Unit

    override fun onConfigurationChanged(configuration: Configuration) = Unit

    override fun onLowMemory() = Unit
}

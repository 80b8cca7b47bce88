/*
 * Returns a layout resource id; @LayoutRes lets lint check that it is a layout.
 */
package com.ralleria.android.neutron.modulesapi.core

import androidx.annotation.LayoutRes

/**
 * The layout the splash screen shows.
 */
interface SplashLayoutProvider {
    @get:LayoutRes
    val layoutRes: Int
}

package com.ralleria.android.neutron.commons.ui

import android.content.ContextWrapper
import android.content.res.AssetManager
import android.content.res.Resources
import androidx.appcompat.R
import androidx.appcompat.view.ContextThemeWrapper

/**
 * Wraps [base] and serves [WorkaroundResources] instead of the plain resources of [base].
 *
 * The wrapper is created with [R.style.ThemeOverlay_AppCompat] as a fallback theme; theming, system services
 * and assets are delegated to [base] explicitly.
 */
class WorkaroundContextWrapper(val base: ContextWrapper) : ContextThemeWrapper(base, R.style.ThemeOverlay_AppCompat) {

    /**
     * Lazy, so base.resources is read only on the first getResources call. The lambda supplies
     * this wrapper's own resources as a fallback.
     */
    private val workaroundResources: WorkaroundResources by lazy {
        WorkaroundResources(base.resources) {
            super.getResources()
        }
    }

    override fun getResources(): Resources {
        return workaroundResources
    }

    // ContextWrapper methods explicit delegation
    override fun setTheme(resid: Int) {
        base.setTheme(resid)
    }

    /**
     * The theme always comes from base, so the overlay passed to the constructor is not what
     * callers get here.
     */
    override fun getTheme(): Resources.Theme {
        return base.theme
    }

    override fun getSystemService(name: String): Any? {
        return base.getSystemService(name)
    }

    override fun getAssets(): AssetManager {
        return base.assets
    }
}

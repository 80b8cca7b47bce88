/*
 * Carries out window requests from the web page: closing through a callback, background color,
 * status bar, fullscreen, navigation bar, notch height and showing prerendered content. UI work is
 * moved to the main thread with runOnUiThread or view.post. Notch height comes from a
 * CutoutHeightProvider observed from construction on. notchSize caches the latest value, and
 * notchCallback holds one reader waiting for it. The owning lifecycle's onDestroy drops that
 * reader.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.window

import android.app.Activity
import android.graphics.Color
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.sybenia.shared.android.ktx.isWindowStatusBarVisible
import com.sybenia.shared.android.ktx.setFullscreenIncludingCutout
import com.sybenia.shared.android.ktx.setBottomNavigationBarVisible
import com.sybenia.shared.android.ktx.setWindowBackgroundColor
import com.sybenia.shared.android.ktx.setWindowStatusBarVisible
import com.sybenia.shared.android.ui.CutoutHeightProvider
import com.sybenia.shared.livedata.observe
import com.ralleria.android.neutron.webapi.integrationapi.webview.WebApiIntegratingView
import com.quadafen.playplex.utils.delegates.viewbinding.contentView

internal class WindowJsDelegateImpl(
    private val activity: Activity,
    private val webApiIntegratingView: WebApiIntegratingView,
    private val onCloseCallback: () -> Unit
) : WindowJsDelegate, DefaultLifecycleObserver {

    private val cutoutHeightProvider = CutoutHeightProvider(activity.contentView)

    private var notchCallback: ((Int?) -> Unit)? = null
    private var notchSize: Int? = null

    init {
        setupNotchSizeListener()
    }

    override fun closeScreen() {
        onCloseCallback()
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unparseable string; it runs before
     * either write, so the failure is logged and both colors stay unchanged.
     */
    override fun setBackgroundColor(colorHex: String) = activity.runOnUiThread {
        try {
            val parseColor = Color.parseColor(colorHex)
            activity.setWindowBackgroundColor(parseColor)
            webApiIntegratingView.setBackgroundColor(parseColor)
        } catch (e: IllegalArgumentException) {
            Log.e("Activity", "$colorHex is wrong color format")
        }
    }

    override fun setStatusBarVisible(visible: Boolean) = activity.runOnUiThread {
        activity.setWindowStatusBarVisible(visible)
    }

    override fun setFullScreen(fullScreen: Boolean) = activity.runOnUiThread {
        activity.setFullscreenIncludingCutout(fullScreen)
    }

    override fun setNavigationBarVisible(visible: Boolean) = activity.runOnUiThread {
        activity.setBottomNavigationBarVisible(visible)
    }

    override fun getNotchHeight(callback: (notchHeightPx: Int?) -> Unit) = activity.runOnUiThread {
        // A cached height is delivered at once. Otherwise the callback is stored, replacing any
        // earlier one, and it is then invoked on every later cutout update, not only the first.
        notchSize?.let { callback(it) } ?: let { notchCallback = callback }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Drops only the pending callback; the cached notchSize is kept.
        notchCallback = null
    }

    override fun onOnboardingLoaded() {
        webApiIntegratingView.post {
            webApiIntegratingView.showPrerenderedContent()
        }
    }

    private fun setupNotchSizeListener() {
        // delegate is created ONLY for AppCompatActivity
        (activity as AppCompatActivity).run {
            cutoutHeightProvider.cutoutHeight.observe(this) {
                // A visible status bar forces the reported height to 0. For example, a cutout of
                // 80 px gives 0 with the bar shown and 80 with it hidden.
                notchSize = if (isWindowStatusBarVisible()) {
                    0
                } else {
                    it
                }
                notchCallback?.invoke(notchSize!!)
            }
        }
    }
}

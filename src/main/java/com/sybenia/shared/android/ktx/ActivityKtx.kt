package com.sybenia.shared.android.ktx

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Handler
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.annotation.ColorInt

/**
 * Delay before sensor orientation is restored: 2500 ms, i.e. 2.5 seconds.
 */
private const val RESTORE_DELAY_MILLIS = 2500L

/**
 * A null activity, missing intent or missing extras all yield null instead of throwing.
 */
fun Activity?.getStringExtra(key: String): String? = this?.intent?.extras?.getString(key)

fun Activity?.getExtra(key: String): Any? = this?.intent?.extras?.get(key)

/**
 * Sets `this` (Activity)'s orientation to [ActivityInfo.SCREEN_ORIENTATION_PORTRAIT].
 *
 * @see [setOrientation] For more details.
 */
fun Activity?.setOrientationToPortrait() = setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

/**
 * Sets `this` (Activity)'s orientation to [ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE].
 *
 * @see [setOrientation] For more details.
 */
fun Activity?.setOrientationToLandscape() = setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)

/**
 * Changes `this` (Activity)'s orientation to  [ActivityInfo.SCREEN_ORIENTATION_SENSOR],
 * with a specified delay.
 *
 * @param handler The [Handler] that will process the delayed request.
 */
fun Activity?.resetOrientationWithDelay(handler: Handler) {
    val setSensorOrientation = getSetSensorOrientationRunnable(this)
    handler.removeCallbacks(setSensorOrientation)
    val resetOrientation = getSetSensorOrientationRunnable(this)
    handler.postDelayed(resetOrientation, RESTORE_DELAY_MILLIS)
}

/**
 * When run, requests sensor orientation so the device rotation decides again; a null activity
 * makes it a no-op.
 */
private fun getSetSensorOrientationRunnable(activity: Activity?) = Runnable {
    activity.setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
}

/**
 * Requests the given orientation; does nothing when `this` is null.
 */
private fun Activity?.setOrientation(orientation: Int) = this?.run { requestedOrientation = orientation }

@Suppress("DEPRECATION")
fun Activity?.adjustSystemUIVisibilityForFullScreen() {
    // API 30 and above use WindowInsetsController; older versions fall back to the deprecated
    // systemUiVisibility flags, hence the suppression.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        this?.window?.insetsController?.let {
            it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            // Swiping brings the hidden bars back only temporarily, like IMMERSIVE_STICKY on older
            // versions.
            it.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    } else {
        this?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }
}

@Suppress("DEPRECATION")
fun Activity?.adjustSystemUIVisibilityForPortrait() {
    // On API 30 and above only the status bar is shown again; below that, SYSTEM_UI_FLAG_VISIBLE
    // clears every flag, including hidden navigation.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        this?.window?.decorView?.windowInsetsController?.show(WindowInsets.Type.statusBars())
    } else {
        this?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_VISIBLE)
    }
}

/**
 * Changes the keep screen on state/flag of the given [Activity] based on the
 * provided [Boolean] flag.
 *
 * @param keepOn Provided boolean controlling the flag.
 */
fun Activity.setKeepScreenOn(keepOn: Boolean) = if (keepOn) keepScreenOn() else keepScreenOff()

private fun Activity.keepScreenOn() = window?.addKeepScreenOnFlag()

private fun Activity.keepScreenOff() = window?.removeKeepScreenOffFlag()

fun Activity.setFullscreenIncludingCutout(enabled: Boolean) {
    // Cutout mode only exists from API 28; earlier versions just toggle fullscreen on the content
    // view.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        window.setCutoutModeEnabled(enabled)
    }
    // Skipped when the content view cannot be found.
    findViewById<View>(android.R.id.content)?.setFullScreenEnabled(enabled)
}

fun Activity.setWindowBackgroundColor(@ColorInt color: Int) = window.decorView.setBackgroundColor(color)

/**
 * Returns whether the window status bar is visible.
 */
@Suppress("DEPRECATION")
fun Activity.isWindowStatusBarVisible(): Boolean {
    return if (Build.VERSION.SDK_INT >= 30) {
        window.decorView.rootWindowInsets?.isVisible(WindowInsets.Type.statusBars()) == true
    } else {
        (window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0
    }
}
/**
 * Shows or hides the status bar of the window.
 */
fun Activity.setWindowStatusBarVisible(visible: Boolean) {
    window.setStatusBarVisible(visible)
}

fun Activity.setBottomNavigationBarVisible(visible: Boolean) {
    window.setBottomNavigationBarVisible(visible)
}

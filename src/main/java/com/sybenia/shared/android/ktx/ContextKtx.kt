/*
 * Adds Context extensions that fetch system services, read configuration values, load resources
 * and start activities. Each service property casts the result of getSystemService to the expected
 * manager type. Nothing is cached, so the lookup runs again on every access, and a null lookup
 * makes the cast throw. Resource helpers call through to Resources, ContextCompat or
 * AppCompatResources. getTypeface relies on getStringValue to read a font asset path from a style
 * attribute.
 */
package com.sybenia.shared.android.ktx

import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.app.SearchManager
import android.app.UiModeManager
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.media.AudioManager
import android.net.Uri
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.StyleRes
import androidx.annotation.StyleableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

val Context.activityManager: ActivityManager get() = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

val Context.configuration: Configuration get() = resources.configuration

val Context.smallestScreenWidthDp: Int get() = configuration.smallestScreenWidthDp

/**
 * BitmapFactory returns null for resources it cannot decode as a bitmap, such as vector drawables;
 * getBitmapFromDrawable handles those by rendering them.
 */
fun Context.getBitmap(@DrawableRes drawableId: Int): Bitmap? {
    return BitmapFactory.decodeResource(resources, drawableId)
}

fun Context.getColorCompat(@ColorRes colorId: Int): Int {
    return ContextCompat.getColor(this, colorId)
}

/**
 * The dimension is converted to whole pixels, so a fractional value such as 10.6px comes back as
 * an integer.
 */
fun Context.getDimenCompat(@DimenRes dimenId: Int): Int {
    return resources.getDimensionPixelSize(dimenId)
}

fun Context.getInteger(@IntegerRes intRes: Int) = resources.getInteger(intRes)

/**
 * The string read from the style attribute is used as a path under the app's assets folder, so it
 * must name a font file there.
 */
fun Context.getTypeface(@StyleRes resId: Int, @StyleableRes attributeId: Int): Typeface {
    val stringValue = getStringValue(resId, attributeId)
    return Typeface.createFromAsset(assets, stringValue)
}

/**
 * The one-element attribute array puts the requested attribute at index 0; the !! throws when the
 * style does not define it.
 */
fun Context.getStringValue(@StyleRes resId: Int, @StyleableRes attributeId: Int): String {
    val attrArray = theme.obtainStyledAttributes(resId, intArrayOf(attributeId))
    val stringValue = attrArray.getString(0)!!
    attrArray.recycle()
    return stringValue
}

fun Context.getBitmapFromDrawable(@DrawableRes drawableId: Int): Bitmap? {
    // A resource that cannot be loaded gives null rather than an exception.
    val drawable = AppCompatResources.getDrawable(this, drawableId) ?: return null
    return if (drawable is BitmapDrawable) {
        drawable.bitmap
    } else {
        // Non-bitmap drawables are drawn once at their intrinsic size, e.g. a 24x24 vector yields
        // a 24x24 ARGB bitmap. Drawables without an intrinsic size yield null.
        if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) return null
        Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888).also {
            val canvas = Canvas(it)
            // Bounds match the canvas so the drawable fills the whole bitmap.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
    }
}

/**
 * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as an application
 * context; startActivity throws ActivityNotFoundException when no app handles the URI.
 */
fun Context.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * The reified T supplies T::class.java at runtime; each flag is OR'ed in, e.g. passing
 * FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_NEW_TASK sets both, and passing none starts the
 * activity plainly.
 */
inline fun <reified T : Activity> Context.startActivityWithFlags(vararg flags: Int) {
    val intent = Intent(this, T::class.java).apply {
        flags.forEach { flag -> addFlags(flag) }
    }

    startActivity(intent)
}

/**
 * Compare against Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE.
 */
val Context.orientation: Int get() = configuration.orientation

val Context.layoutInflater: LayoutInflater get() = LayoutInflater.from(this)

val Context.inputMethodManager: InputMethodManager get() = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager

val Context.jobScheduler: JobScheduler get() = getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

val Context.uiModeManager: UiModeManager get() = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

val Context.windowManager: WindowManager get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

val Context.accessibilityManager: AccessibilityManager get() = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

/**
 * Compare against the Configuration.UI_MODE_TYPE_ constants; each read fetches the UiModeManager
 * again.
 */
val Context.currentUiModeType: Int get() = uiModeManager.currentModeType

val Context.searchManager: SearchManager get() = getSystemService(Context.SEARCH_SERVICE) as SearchManager

val Context.powerManager: PowerManager get() = getSystemService(Context.POWER_SERVICE) as PowerManager

val Context.notificationManager: NotificationManager get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

val Context.audioManager: AudioManager get() = getSystemService(Context.AUDIO_SERVICE) as AudioManager

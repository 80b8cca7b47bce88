package com.sybenia.shared.android.ktx

import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment

public val View.parentViewGroup: ViewGroup?
    get() = parent as? ViewGroup

public val View.inflater: LayoutInflater
    get() = context.layoutInflater

public val View.parentView: View?
    get() = parent as? View

internal val View?.safeHeight: Int
    get() {
        // A null view counts as zero height.
        return this?.height ?: 0
    }

internal val View.linearLayoutParams: LinearLayout.LayoutParams?
    get() = layoutParams as? LinearLayout.LayoutParams

public val View.marginLayoutParams: ViewGroup.MarginLayoutParams
    get() {
        // Throws IllegalStateException when params are null or not margin-based.
        return (layoutParams as? ViewGroup.MarginLayoutParams)
            ?: error("MarginLayoutParams expected")
    }

@Suppress("unused")
public val View.visible: Boolean
    get() = visibility == View.VISIBLE

/**
 * Set margins to the view layout(using MarginLayoutParams internally)
 */
public fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    marginLayoutParams.setMargins(left, top, right, bottom)
}

public fun View.addOnGlobalFocusChangeListener(listener: ViewTreeObserver.OnGlobalFocusChangeListener) {
    viewTreeObserver.addOnGlobalFocusChangeListener(listener)
}

public fun View.removeOnGlobalFocusChangeListener(listener: ViewTreeObserver.OnGlobalFocusChangeListener) {
    viewTreeObserver.removeOnGlobalFocusChangeListener(listener)
}

/**
 * Adjust system ui visibility for full screen immersive sticky
 */
public fun View?.adjustSystemUIVisibilityForFullScreen() {
    // API 30 and up use the insets controller; older versions fall back to system UI flags. The
    // whole call does nothing on a null view.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        this?.windowInsetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
        // Hidden bars reappear briefly on swipe, then hide again.
        this?.windowInsetsController?.systemBarsBehavior =
            WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        val activity = this?.context as? Activity
        activity?.window?.setDecorFitsSystemWindows(true)
    } else {
        // Assigns the flag set outright, replacing any flags already set on the view.
        this?.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
}

/**
 * Set the enabled state of this view full screen
 * [enabled]: True to enable full screen, false to disable
 */
public fun View.setFullScreenEnabled(enabled: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        if (enabled) {
            windowInsetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            windowInsetsController?.show(WindowInsets.Type.statusBars())
        }
    } else {
        systemUiVisibility = if (enabled) {
            systemUiVisibility or View.SYSTEM_UI_FLAG_FULLSCREEN
        } else {
            systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN.inv()
        }
    }
}

/**
 * Play view animation
 * [id]: resource id of the view animation
 */
public fun View.animate(id: Int) {
    startAnimation(AnimationUtils.loadAnimation(context, id))
}

/**
 * Resize the view to new dimension, used to scale the image for example.
 * [width]: new width to the view
 * [height]: new height to the view
 */
public fun View.resize(width: Int, height: Int) {
    // Assigning layoutParams back, not just mutating them, makes the view request a new layout.
    // Requires params to exist.
    layoutParams = layoutParams.apply {
        this.width = width
        this.height = height
    }
}

public inline fun <reified F : Fragment> View.safeFindFragment(): Fragment? {
    return try {
        // findFragment throws IllegalStateException when the view has no fragment; that case
        // becomes null. From the nearest fragment up, the first of type F is returned, else null.
        generateSequence(findFragment<Fragment>()) { it.parentFragment }.firstOrNull { it is F }
    } catch (e: IllegalStateException) {
        null
    }
}

/**
 * Sets an on click listener.
 * [action]: action to be executed
 */
public fun <V : View> V.onClick(action: V.() -> Unit) {
    setOnClickListener { action() }
}

/**
 * Sets an on long click listener.
 * [action]: action to be executed
 */
public fun <V : View> V.onLongClick(action: V.() -> Boolean) {
    // The returned Boolean tells the system whether the long click was consumed.
    setOnLongClickListener { action() }
}

/**
 * Sets an on focus change listener.
 * [action]: action to be executed
 */
public fun <V : View> V.onFocusChange(action: V.(Boolean) -> Unit) {
    // Only the focus state is passed on; the listener's view argument is dropped in favor of the
    // receiver.
    setOnFocusChangeListener { _, value -> action(value) }
}

/*
 * View binding adapters for a debug content description, a content description from IText, a
 * background picked by OptimizedDrawableResolver from two drawables, an accessibility flag and a
 * window-attach callback. The callback adapter keeps its listener in a view tag, so rebinding
 * replaces the listener rather than stacking it.
 */
package com.ralleria.android.neutron.commons.ui.binding

import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.sybenia.shared.android.databinding.BindingAction
import com.sybenia.shared.android.databinding.ListenerUtil
import com.ralleria.android.neutron.commons.R
import com.ralleria.android.neutron.commons.ui.ContentDescriptionForDebug
import com.ralleria.android.neutron.commons.utils.OptimizedDrawableResolver
import com.ralleria.android.neutron.modulesapi.common.IText

@BindingAdapter("contentDescForDebug")
fun View._contentDescForDebug(description: String?) {
    ContentDescriptionForDebug.contentDescForDebug(this, description)
}

@BindingAdapter("android:contentDescription")
fun View._contentDescription(value: IText?) {
    // A null IText clears any existing description.
    contentDescription = value?.get(resources)
}

@BindingAdapter(value = ["highMemoryBackground", "lowMemoryBackground"])
fun View._setBackgroundOptimizedForDeviceMemory(
    @DrawableRes highMemoryDrawableId: Int,
    @DrawableRes lowMemoryDrawableId: Int
) {
    // A new resolver is built for every binding, and the resource it returns is set directly as
    // the background.
    setBackgroundResource(
        OptimizedDrawableResolver(context).chooseOptimizedDrawable(
            highMemoryDrawableId,
            lowMemoryDrawableId
        )
    )
}

@BindingAdapter("onVisible")
fun View._addOnVisibleListener(onVisibleAction: BindingAction?) {
    if (onVisibleAction == null) return

    // The action runs each time the view is attached to a window, not when its visibility changes;
    // detaching does nothing.
    val onVisibleListener = object : ViewTreeObserver.OnWindowAttachListener {
        override fun onWindowAttached() {
            onVisibleAction.invoke()
        }

        override fun onWindowDetached() {
        }
    }
    val trackedListener = ListenerUtil.trackListener(this, R.id.visible_listener, onVisibleListener)
    // Only a different listener is registered, after the earlier tracked one is removed.
    if (trackedListener !== onVisibleListener) {
        if (trackedListener != null) {
            viewTreeObserver.removeOnWindowAttachListener(trackedListener)
        }
        viewTreeObserver.addOnWindowAttachListener(onVisibleListener)
    }
}

@BindingAdapter("android:importantForAccessibility")
fun View._importantForAccessibility(important: Boolean) {
    // False maps to NO, so AUTO can never be set through this attribute.
    setImportantForAccessibility(if (important) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO)
}

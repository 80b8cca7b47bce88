package com.ralleria.android.auth.commonutil

import android.view.View
import android.view.ViewGroup

operator fun ViewGroup.get(index: Int): View = getChildAt(index)

val ViewGroup.views: List<View> inline get() = (0 until childCount).map { getChildAt(it) }

/**
 * Change [visibility] of all children in [ViewGroup] to GONE but single [visibleChild], which will be set to VISIBLE
 */
fun ViewGroup.showOnlyChild(visibleChild: View) {
    // The other children become GONE, not INVISIBLE. If visibleChild is not a direct child, every
    // child is hidden.
    views.forEach { it.visible = it == visibleChild }
}

var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/**
 * Throws NullPointerException when no view has the id. The cast is unchecked, so a wrong T fails
 * later where the view is used.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> View.findRequiredViewById(id: Int): T = findViewById<View>(id)!! as T

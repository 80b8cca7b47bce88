/*
 * Kotlin extensions on ViewGroup for adding and removing children with += and -=, listing
 * children, inflating layouts into it, setting top padding and putting a child fragment into it.
 */
package com.sybenia.shared.android.ktx

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

public operator fun ViewGroup.plusAssign(view: View) {
    addView(view)
}

public operator fun ViewGroup.minusAssign(view: View) {
    removeView(view)
}

/**
 * Builds a new list on each read, so it does not follow later changes to the children.
 */
public val ViewGroup.children: List<View>
    get() = (0 until childCount).map { getChildAt(it) }

public fun ViewGroup.inflate(@LayoutRes resource: Int): View {
    return LayoutInflater
        .from(context)
        .inflate(resource, this, false)
}

/**
 * With attachToRoot true, LayoutInflater returns this ViewGroup, not the root of the inflated
 * layout.
 */
public fun ViewGroup.inflateAndAttach(@LayoutRes resource: Int): View {
    return LayoutInflater
        .from(context)
        .inflate(resource, this, true)
}

internal fun ViewGroup.setPaddingTop(padding: Int) {
    setPadding(paddingLeft, padding, paddingRight, paddingBottom)
}

@Suppress("unused")
internal inline fun <reified ParentFragment : Fragment> ViewGroup.replaceChildFragment(
    childFragment: Fragment
) {
    safeFindFragment<ParentFragment>()
        ?.childFragmentManager
        ?.also {
            it.replaceFragment(id = id, fragment = childFragment)
        }
}

/*
 * Ties a fragment's view lifetime to a set of lazy properties that are registered through
 * cacheLazyProperty. When the tracked fragment's view is destroyed, it unregisters the callback
 * stored under R.id.fragment_lifecycle_callback on the root view from the activity's fragment
 * manager. It then resets every cached lazy so that the next read initialises again.
 */
package com.quadafen.playplex.utils.delegates.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.sybenia.shared.android.databinding.ListenerUtil
import com.quadafen.playplex.utils.R

internal class FragmentCallback(
    fragment: Fragment,
    fragmentRootView: View
) : FragmentManager.FragmentLifecycleCallbacks() {

    private var fragment: Fragment? = fragment
    private var rootFragmentView: View? = fragmentRootView

    private val lazyProperties = mutableSetOf<NamedUnsafeLazy<*>>()

    override fun onFragmentViewDestroyed(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment == this.fragment) {
            // Cleanup runs once, because both fields are nulled afterwards and later events no
            // longer match the tracked fragment.
            rootFragmentView?.let {
                unregister(fragment, it)
                clearLazyProperties()

                this.fragment = null
                this.rootFragmentView = null
            }
        }
    }

    fun cacheLazyProperty(lazyProperty: NamedUnsafeLazy<*>) {
        lazyProperties.add(lazyProperty)
    }

    private fun unregister(fragment: Fragment, rootFragmentView: View) {
        val existingCallback =
            ListenerUtil.trackListener<FragmentCallback>(rootFragmentView, R.id.fragment_lifecycle_callback, null)

        if (existingCallback != null) {
            with(fragment.requireActivity()) {
                supportFragmentManager.unregisterFragmentLifecycleCallbacks(existingCallback)
            }
        }
    }

    private fun clearLazyProperties() {
        for (lazy in lazyProperties) {
            lazy.reset()
        }
        lazyProperties.clear()
    }
}

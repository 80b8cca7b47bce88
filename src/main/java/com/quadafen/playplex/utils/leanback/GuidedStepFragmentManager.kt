package com.quadafen.playplex.utils.leanback

import androidx.fragment.app.FragmentActivity
import androidx.leanback.app.GuidedStepSupportFragment

/**
 * Adds *GuidedStepSupportFragment*s to [activity] inside the content container.
 */
internal class GuidedStepFragmentManager(private val activity: FragmentActivity) {

    /**
     * Adds [fragment] as the root of [activity].
     */
    fun addAsRoot(fragment: GuidedStepSupportFragment) {
        GuidedStepSupportFragment.addAsRoot(activity, fragment, containerId)
    }

    /**
     * Adds [fragment] through the support fragment manager of [activity].
     */
    fun add(fragment: GuidedStepSupportFragment) {
        GuidedStepSupportFragment.add(activity.supportFragmentManager, fragment, containerId)
    }

    private companion object{
        /**
         * Both methods share the activity's content view as container, so add and addAsRoot place
         * steps in the same place.
         */
        val containerId: Int = android.R.id.content
    }
}

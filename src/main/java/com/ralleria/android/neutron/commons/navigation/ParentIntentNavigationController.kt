package com.ralleria.android.neutron.commons.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject

/**
 * Handles navigation back to the "parent" intent stored in the activity's intent.
 */
class ParentIntentNavigationController @Inject constructor() {

    /**
     * If a parent intent is defined - it navigates to it, then finishes the activity.
     *
     * @param activity The current activity
     * @return true if a parent intent was started
     */
    fun onBackPressed(activity: FragmentActivity): Boolean {
        // Key must match ARG_PARENT_INTENT written by putParentIntent.
        val parentIntent = activity.intent.getParcelableExtra<Intent>("ParentIntentNavigationController.PARENT_INTENT")
        if (parentIntent != null) {
            activity.startActivity(parentIntent)
        }

        // Finishes whether or not a parent intent exists; the result only reports whether one was
        // started.
        activity.supportFinishAfterTransition()
        return parentIntent != null
    }

}

/*
 * Opens the profile selector screen from a host activity, either by launching it directly or by
 * returning the intent for the caller to launch. Both paths build the same intent. The onboarding
 * flag decides whether that intent clears activities above an existing selector, and whether the
 * host activity closes after the launch.
 */
package com.ralleria.android.neutron.userprofiles.internal

import android.app.Activity
import android.content.Intent

import com.ralleria.android.neutron.commons.utils.createIntent
import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfilesNavigator
import com.ralleria.android.neutron.userprofiles.internal.ui.ProfileSelectorActivity
import com.ralleria.android.neutron.userprofiles.internal.ui.ProfileSelectorActivityArguments

import javax.inject.Inject

class UserProfilesNavigatorImpl @Inject constructor(
    private val activity: Activity
) : UserProfilesNavigator {

    override fun showUserProfilesSelector(isPartOfOnboardingFlow: Boolean) {
        activity.startActivity(createUserProfilesSelectorIntent(isPartOfOnboardingFlow))
        // During onboarding the host is finished right after the launch, so it is removed from the
        // back stack.
        if (isPartOfOnboardingFlow) {
            activity.finish()
        }
    }

    override fun createUserProfilesSelectorIntent(isPartOfOnboardingFlow: Boolean): Intent {
        return ProfileSelectorActivity.createIntent(
            activity,
            ProfileSelectorActivityArguments(isPartOfOnboardingFlow)
        ).apply {
            // If a selector is already in the task, the activities above it are closed instead of
            // stacking another copy on top.
            if (isPartOfOnboardingFlow) {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
    }
}

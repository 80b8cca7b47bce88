/*
 * Opens the profile selector directly, or builds its intent for the caller to start. The
 * onboarding flag defaults to false only on showUserProfilesSelector.
 */
package com.ralleria.android.neutron.modulesapi.userprofiles

import android.content.Intent

interface UserProfilesNavigator {
    fun showUserProfilesSelector(isPartOfOnboardingFlow: Boolean = false)
    fun createUserProfilesSelectorIntent(isPartOfOnboardingFlow: Boolean): Intent
}

/*
 * Groups the first-screen moves: onboarding, home and the update overlay, each handed to its own
 * navigator. Onboarding also needs the screen that should follow it. nextScreenIntent builds that
 * intent up front from the profile setting: the profile selector when profiles are enabled, home
 * otherwise. The other two calls only pass their argument through.
 */
package com.ralleria.android.neutron.kids.library.internal.navigation

import com.ralleria.android.neutron.modulesapi.auth.usecase.SuccessfulSignIn
import com.ralleria.android.neutron.modulesapi.home.HomeScreenNavigator
import com.ralleria.android.neutron.modulesapi.onboarding.OnboardingNavigator
import com.ralleria.android.neutron.modulesapi.update.UpdateOverlayNavigator
import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfileConfig
import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfilesNavigator
import com.quadafen.playplex.domain.model.AppUpdate

class InitialScreenNavigator(
    private val onboardingNavigator: OnboardingNavigator,
    private val updateOverlayNavigator: UpdateOverlayNavigator,
    private val userProfilesNavigator: UserProfilesNavigator,
    private val homeScreenNavigator: HomeScreenNavigator,
    private val userProfileConfig: UserProfileConfig
) {

    fun showOnboarding() {
        // The intent built here opens after onboarding.
        onboardingNavigator.showOnboardingFragment(nextScreenIntent())
    }

    fun showHomeScreen(successfulSignIn: SuccessfulSignIn?) {
        homeScreenNavigator.showHomeScreen(successfulSignIn)
    }

    fun showUpdateOverlay(appUpdate: AppUpdate) {
        updateOverlayNavigator.showUpdateOverlay(appUpdate)
    }

    /**
     * Builds an intent but does not start it. For example, with userProfileConfig.isEnabled false,
     * onboarding receives the home intent, created with no sign-in argument.
     */
    private fun nextScreenIntent() = if (userProfileConfig.isEnabled) {
        userProfilesNavigator.createUserProfilesSelectorIntent(true)
    } else {
        homeScreenNavigator.createHomeScreenIntent()
    }
}

/*
 * Wraps another home-screen navigator for the profile selector screen. When the selector runs as
 * part of onboarding, showing home is forwarded to the wrapped navigator; otherwise the selector
 * just closes itself. Intent creation is always forwarded unchanged.
 */
package com.ralleria.android.neutron.userprofiles.internal.ui

import android.content.Intent
import com.ralleria.android.neutron.modulesapi.auth.usecase.SuccessfulSignIn
import com.ralleria.android.neutron.modulesapi.home.HomeScreenNavigator

class SelectorHomeScreenNavigatorProxy(private val activity: ProfileSelectorActivity, private val homeScreenNavigator: HomeScreenNavigator) : HomeScreenNavigator {
    override fun showHomeScreen(successfulSignIn: SuccessfulSignIn?) {
        if (activity.args.isPartOfOnboardingFlow) {
            homeScreenNavigator.showHomeScreen(successfulSignIn)
        } else {
            // Outside onboarding no home screen is started and successfulSignIn goes unused.
            activity.finish()
        }
    }

    override fun createHomeScreenIntent(successfulSignIn: SuccessfulSignIn?): Intent {
        return homeScreenNavigator.createHomeScreenIntent(successfulSignIn)
    }
}

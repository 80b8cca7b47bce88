/*
 * Both entry points build OnboardingActivityArguments from the current base URL, the full-screen
 * flag and WebConfig, and both end with OnboardingFragment shown as a dialog. They differ in where
 * the dialog lives and how it ends. The activity path passes a close result code and starts
 * OnboardingActivity for a result. The fragment path passes a pending Intent and shows the dialog
 * in the caller's own activity.
 */
package com.ralleria.android.neutron.onboarding.internal

import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.ralleria.android.neutron.commons.utils.createIntent
import com.ralleria.android.neutron.commons.utils.newInstance
import com.ralleria.android.neutron.modulesapi.onboarding.OnboardingNavigator
import com.ralleria.android.neutron.onboarding.internal.ui.OnboardingActivity
import com.ralleria.android.neutron.onboarding.internal.ui.OnboardingActivityArguments
import com.ralleria.android.neutron.onboarding.internal.ui.OnboardingFragment
import com.ralleria.android.neutron.webapi.integrationapi.config.WebApiBaseUrlProvider
import com.ralleria.android.neutron.webapi.integrationapi.config.WebConfig

/**
 * OnboardingActivity uses the same tag, so the dialog gets one fragment manager tag whichever host
 * shows it.
 */
internal const val ONBOARDING_FRAGMENT_TAG = "ONBOARDING_FRAGMENT_TAG"

/**
 * The onboarding page is the web app's start page. The code names no sign-in route, so isSignIn opens the same page.
 */
internal class OnboardingNavigatorImpl(
    private val activity: FragmentActivity,
    private val webConfig: WebConfig,
    private val baseUrlProvider: WebApiBaseUrlProvider
) : OnboardingNavigator {

    /**
     * Opens the onboarding screen in its own activity, which finishes with resultCode when the page
     * closes it.
     */
    override fun showOnboardingActivity(requestCode: Int, resultCode: Int, isSignIn: Boolean, isFullScreen: Boolean) {
        // The base URL is read on each call rather than at construction, so a changed URL takes
        // effect at the next onboarding.
        val arguments = OnboardingActivityArguments(baseUrlProvider.getBaseUrl(), isFullScreen, webConfig, closeResultCode = resultCode)
        activity.startActivityForResult(OnboardingActivity.createIntent(activity, arguments), requestCode)
    }

    /**
     * Shows the onboarding screen over the current activity; when the page closes it,
     * navigationPendingIntent is started and the current activity finishes.
     */
    override fun showOnboardingFragment(navigationPendingIntent: Intent, isSignIn: Boolean, isFullScreen: Boolean) {
        // navigationPendingIntent fills the fourth argument here, where the activity path sets
        // closeResultCode by name instead.
        val arguments = OnboardingActivityArguments(baseUrlProvider.getBaseUrl(), isFullScreen, webConfig, navigationPendingIntent)
        (OnboardingFragment.newInstance(arguments) as DialogFragment)
            .show(activity.supportFragmentManager, ONBOARDING_FRAGMENT_TAG)
    }
}

/*
 * Declares two ways to start onboarding: an activity with request and result codes, or a fragment
 * given an intent.
 */
package com.ralleria.android.neutron.modulesapi.onboarding

import android.content.Intent

interface OnboardingNavigator {
    fun showOnboardingActivity(
        requestCode: Int,
        resultCode: Int,
        isSignIn: Boolean = false,
        isFullScreen: Boolean = false,
    )

    fun showOnboardingFragment(
        navigationPendingIntent: Intent,
        isSignIn: Boolean = false,
        isFullScreen: Boolean = false,
    )
}

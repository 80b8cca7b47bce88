/*
 * Opens the home activity from a given activity, passing along the sign-in result and clearing
 * activities above home in the task.
 */
package com.ralleria.android.neutron.kids.library.internal.navigation

import android.app.Activity
import android.content.Intent
import com.ralleria.android.neutron.commons.utils.createIntent
import com.ralleria.android.neutron.kids.library.internal.home.NogginMainActivity
import com.ralleria.android.neutron.modulesapi.auth.usecase.SuccessfulSignIn
import com.ralleria.android.neutron.modulesapi.home.HomeScreenNavigator

internal class HomeScreenNavigatorImpl(private val activity: Activity) : HomeScreenNavigator {

    override fun showHomeScreen(successfulSignIn: SuccessfulSignIn?) {
        // The home intent starts before the current activity is finished, so leaving that screen
        // never leaves the task without a next screen.
        activity.startActivity(createHomeScreenIntent(successfulSignIn))
        activity.finish()
    }

    override fun createHomeScreenIntent(successfulSignIn: SuccessfulSignIn?): Intent {
        return NogginMainActivity.createIntent(activity).apply {
            // Carries the sign-in result to home under this key; the value passed in may be null.
            putExtra("ARG_SUCCESSFUL_SIGN_IN", successfulSignIn)
        }.apply {
            // If NogginMainActivity is already in the task, every activity above it is cleared
            // instead of another copy being stacked on top.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }
}

/*
 * Opens the home screen or returns its Intent; both accept an optional SuccessfulSignIn, null by
 * default.
 */
package com.ralleria.android.neutron.modulesapi.home

import android.content.Intent
import com.ralleria.android.neutron.modulesapi.auth.usecase.SuccessfulSignIn

interface HomeScreenNavigator {
    fun showHomeScreen(successfulSignIn: SuccessfulSignIn? = null)
    fun createHomeScreenIntent(successfulSignIn: SuccessfulSignIn? = null): Intent
}

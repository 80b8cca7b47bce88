/*
 * Opens the splash screen, passing along the Intent the app was started with.
 */
package com.ralleria.android.neutron.modulesapi.core

import android.content.Intent

interface SplashNavigator {
    fun showSplashScreen(initialIntent: Intent)
}

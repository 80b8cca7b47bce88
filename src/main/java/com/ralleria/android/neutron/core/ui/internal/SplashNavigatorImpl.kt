/*
 * Restarts the app at the splash screen by retargeting the given intent, extras kept, to
 * SplashActivity.
 */
package com.ralleria.android.neutron.core.ui.internal

import android.app.Application
import android.content.Intent

import com.ralleria.android.neutron.core.ui.splash.SplashActivity
import com.ralleria.android.neutron.modulesapi.core.SplashNavigator

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SplashNavigatorImpl @Inject constructor(
    private val context: Application
) : SplashNavigator {
    override fun showSplashScreen(initialIntent: Intent) {
        initialIntent.setClass(context, SplashActivity::class.java)
        // NEW_TASK is needed to start from an application context; CLEAR_TASK first discards the
        // existing back stack.
        initialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(initialIntent)
    }
}

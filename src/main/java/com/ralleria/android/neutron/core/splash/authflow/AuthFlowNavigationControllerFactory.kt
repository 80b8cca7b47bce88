/*
 * The caller passes both the flag and the SharedPreferences on each call, so the choice is made
 * per call, not fixed at injection.
 */
package com.ralleria.android.neutron.core.splash.authflow

import android.content.SharedPreferences

/**
 * Picks the after-splash auth flow controller: with or without the account-connect step.
 */
interface AuthFlowNavigationControllerFactory {
    fun create(
        accountFlowEnabled: Boolean,
        sharedPreferences: SharedPreferences
    ): AuthFlowNavigationAccountController
}

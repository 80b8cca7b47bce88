/*
 * Contract for choosing a first-screen flow after initialization. Callers pass the narrowed result
 * and one callback for each possible destination, leaving the choice to the implementation.
 * Extending SharedPreferencesHolder gives implementations preferences for keeping state between
 * launches.
 */
package com.ralleria.android.neutron.core.splash.authflow

import com.ralleria.android.neutron.commons.SharedPreferencesHolder
import com.ralleria.android.neutron.modulesapi.common.InitializationInfo

interface AuthFlowNavigationAccountController : SharedPreferencesHolder {

    fun handleInitializationFinished(
        initializationInfo: InitializationInfo.Authorized,
        contentFlow: () -> Unit,
        accountConnectFlow: () -> Unit,
    )

    fun handleInitializationFinished(
        initializationInfo: InitializationInfo.NotAuthorized,
        contentFlow: () -> Unit,
        roadblockFlow: () -> Unit,
        pickerFlow: () -> Unit,
    )
}

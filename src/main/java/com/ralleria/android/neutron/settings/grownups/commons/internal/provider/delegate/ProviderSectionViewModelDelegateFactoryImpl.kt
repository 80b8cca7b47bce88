/*
 * Builds the provider-section delegate for the settings screen and picks the implementation from
 * the account-flow switch in the auth roadblock config on each create call. Both variants share
 * the auth data holder and error delegate. The enabled variant also gets the account action
 * reporter and the sign-in placement flag. The disabled variant gets the settings screen reporter
 * and ignores that flag.
 */
package com.ralleria.android.neutron.settings.grownups.commons.internal.provider.delegate

import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.modulesapi.account.AccountActionCallsReporter
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthRoadblockConfig
import com.ralleria.android.neutron.settings.grownups.commons.integrationapi.SettingsGrownupsErrorDelegate
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.AppAuthDataHolder
import com.ralleria.android.neutron.settings.grownups.commons.internal.reporting.SettingsScreenReporter

import javax.inject.Inject

class ProviderSectionViewModelDelegateFactoryImpl @Inject constructor(
    private val authRoadblockConfig: AuthRoadblockConfig,
    private val actionCallsReporter: AccountActionCallsReporter,
    private val settingsReporter: SettingsScreenReporter,
    private val appAuthDataHolder: AppAuthDataHolder,
    @SettingsGrownupsErrorDelegate val errorViewModel: ErrorViewModelDelegate
) : ProviderSectionViewModelDelegateFactory {
    override fun create(
        signInSectionInsideVisible: Boolean
    ): ProviderSectionViewModelDelegate {
        // The switch is read on every call, so delegates created at different times can differ if
        // the config value changes.
        return if (authRoadblockConfig.accountFlowEnabled) {
            ProviderSectionViewModelDelegateAccountFlowEnabled(
                actionCallsReporter,
                appAuthDataHolder,
                signInSectionInsideVisible,
                errorViewModel
            )
        } else {
            ProviderSectionViewModelDelegateAccountFlowDisabled(
                settingsReporter,
                appAuthDataHolder,
                errorViewModel
            )
        }
    }
}

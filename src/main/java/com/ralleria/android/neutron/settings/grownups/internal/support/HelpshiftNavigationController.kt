/*
 * Both methods return Completables, so navigation happens on subscription. Without the age gate,
 * FAQs include contact-us and the conversation opens directly.
 */
package com.ralleria.android.neutron.settings.grownups.internal.support

import com.ralleria.android.neutron.modulesapi.agegate.AgeGateFlowController
import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftNavigator
import com.ralleria.android.neutron.modulesapi.settings.SettingsConfig
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Responsible for navigating to Helpshift screens.
 * Initiate age-gate flows if the age-gate is enabled.
 */
class HelpshiftNavigationController @Inject constructor(
    private val ageGateFlowController: AgeGateFlowController,
    private val helpshiftNavigator: HelpshiftNavigator,
    private val settingsConfig: SettingsConfig
) {
    fun navigateToFaqs(): Completable {
        // The flag is read when the Completable runs, not when this method is called.
        return Completable.fromAction {
            if (settingsConfig.ageGateEnabled) {
                helpshiftNavigator.showFaqsWithoutContactUs()
            } else {
                helpshiftNavigator.showFaqsWithContactUs()
            }
        }
    }

    fun navigateToConversation(): Completable {
        // The flag is read at call time, before subscription. With the gate on, the conversation
        // opens only after the age-gate flow completes; an error skips it.
        return if (settingsConfig.ageGateEnabled) {
            ageGateFlowController.startAgeGateFlow()
                .doOnComplete { helpshiftNavigator.showConversation() }
        } else {
            Completable.fromAction { helpshiftNavigator.showConversation() }
        }
    }
}

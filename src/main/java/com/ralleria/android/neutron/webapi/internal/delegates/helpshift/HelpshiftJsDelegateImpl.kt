/*
 * Routes the page's Helpshift calls: count requests go to GetNotificationsCountAction, while a
 * screen name opens the FAQ or conversation screen through the navigator.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.helpshift

import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftNavigator
import com.ralleria.android.neutron.webapi.internal.delegates.helpshift.action.GetNotificationsCountAction

import javax.inject.Inject

class HelpshiftJsDelegateImpl @Inject constructor(
    private val helpshiftNavigator: HelpshiftNavigator,
    private val getNotificationsCountAction: GetNotificationsCountAction
) : HelpshiftJsDelegate {
    override fun getHelpshiftNotifications(callbackName: String) {
        getNotificationsCountAction.execute(callbackName)
    }

    override fun openHelpshift(screenType: String) {
        // The screen is looked up by its exact constant name, so a string matching no constant
        // fails here instead of reaching else.
        when (HelpshiftScreen.valueOf(screenType)) {
            HelpshiftScreen.FAQ -> helpshiftNavigator.showFaqsWithContactUs()
            // Any other constant opens nothing.
            HelpshiftScreen.CHAT -> helpshiftNavigator.showConversation()
            else -> {
            }
        }
    }
}

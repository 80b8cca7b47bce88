/*
 * Turns navigation events from a legal-documents publisher into screen changes. A go-back event
 * pops the current screen through the screen controller, and a policy event opens legal content
 * through the settings navigator. Both handlers are registered against the injected lifecycle
 * owner when observe is called.
 */
package com.ralleria.android.neutron.bala.ui.internal.fullscreen.legal

import androidx.lifecycle.LifecycleOwner
import com.sybenia.android.neutron.legal.viewmodels.BalaLegalDocumentsNavigationEventPublisher
import com.sybenia.shared.livedata.observe
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.controller.ScreenController
import com.ralleria.android.neutron.modulesapi.settings.SettingsNavigator

class BalaLegalNavigationController(
    private val lifecycleOwner: LifecycleOwner,
    private val settingsNavigator: SettingsNavigator,
    private val screenController: ScreenController
) {
    fun observe(publisher: BalaLegalDocumentsNavigationEventPublisher) {
        lifecycleOwner.observeEmptyEvent(publisher.goBackEvent) {
            screenController.navigateBack()
        }

        lifecycleOwner.observe(publisher.policyNavigationEvent) {
            // The event value is a pair, and its first and second parts are passed to
            // showLegalContent in that order.
            settingsNavigator.showLegalContent(it.first, it.second)
        }
    }
}

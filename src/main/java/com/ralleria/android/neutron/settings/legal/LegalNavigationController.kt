/*
 * Turns the view model's go-back event into upward navigation. observe subscribes for the
 * lifecycle owner's lifetime and calls settingsNavigator.navigateUp each time the event fires.
 */
package com.ralleria.android.neutron.settings.legal

import androidx.lifecycle.LifecycleOwner
import com.sybenia.android.neutron.legal.viewmodels.LegalDocumentNavigationEventPublisher
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.neutron.modulesapi.settings.SettingsNavigator

class LegalNavigationController(
    private val lifecycleOwner: LifecycleOwner,
    private val settingsNavigator: SettingsNavigator
) {

    fun observe(viewModel: LegalDocumentNavigationEventPublisher) {
        lifecycleOwner.observeEmptyEvent(viewModel.goBackEvent) {
            settingsNavigator.navigateUp()
        }
    }
}

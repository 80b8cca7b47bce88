/*
 * Chooses which rooted-device overlay presenter the app gets, based on a config flag. When root
 * checking is enabled it builds the real presenter from the root checker, the dialog navigator and
 * the application callbacks; otherwise it returns a stub that does nothing.
 */
package com.ralleria.android.neutron.rootdetector.internal

import com.sybenia.shared.singleton.disposer.SingletonApplicationCallbacks
import com.ralleria.android.neutron.modulesapi.rootdetector.RootChecker
import com.ralleria.android.neutron.modulesapi.rootdetector.RootDetectorConfig
import com.ralleria.android.neutron.rootdetector.internal.dialog.RootedDeviceDialogNavigator

import javax.inject.Inject

internal class RootedDeviceOverlayPresenterProvider @Inject constructor(
    private val rootDetectorConfig: RootDetectorConfig,
    private val rootChecker: RootChecker,
    private val dialogNavigator: RootedDeviceDialogNavigator,
    private val applicationCallbacks: SingletonApplicationCallbacks,
) {

    /**
     * The flag is read only when get is called. The dagger module keeps the result as a singleton,
     * so the choice is made once per component.
     */
    fun get(): RootedDeviceOverlayPresenter = if (rootDetectorConfig.rootCheckEnabled) {
        RootedDeviceOverlayPresenterImpl(rootChecker, dialogNavigator, applicationCallbacks)
    } else {
        RootedDeviceOverlayPresenterStub()
    }
}

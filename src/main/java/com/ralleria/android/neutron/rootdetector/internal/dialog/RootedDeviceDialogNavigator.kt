/*
 * Shows the rooted-device dialog on a given activity. It creates a dialog navigator for that
 * activity's support fragment manager and passes it a freshly built config.
 */
package com.ralleria.android.neutron.rootdetector.internal.dialog

import androidx.fragment.app.FragmentActivity

import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigatorFactory

import javax.inject.Inject

internal class RootedDeviceDialogNavigator @Inject constructor(
    private val dialogNavigatorFactory: DialogNavigatorFactory,
    private val dialogConfigFactory: RootedDeviceDialogConfigFactory
) {

    /**
     * A new navigator and a new config are created on every call; nothing is cached between calls.
     */
    fun showRootedDeviceDialog(activity: FragmentActivity) {
        dialogNavigatorFactory.create(activity.supportFragmentManager).showDialog(
            dialogConfigFactory.create()
        )
    }
}

/*
 * Builds the dialog configuration for the rooted-device warning: an error-styled dialog with a
 * fixed tag and a localized title.
 */
package com.ralleria.android.neutron.rootdetector.internal.dialog

import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.modulesapi.dialog.DialogConfig
import com.ralleria.android.neutron.modulesapi.dialog.DialogStyle
import com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig
import com.ralleria.android.neutron.rootdetector.R

import javax.inject.Inject

internal class RootedDeviceDialogConfigFactory @Inject constructor() {

    /**
     * With cancelable set to false, the dialog framework is told the user may not dismiss this
     * dialog. The fixed tag is the same on every call.
     */
    fun create() = DialogConfig(
        "rootedDeviceDialogTag",
        DialogUiConfig(
            style = DialogStyle.Error,
            title = Text.of(R.string.rootdetector_error_dialog_title),
            cancelable = false
        )
    )
}

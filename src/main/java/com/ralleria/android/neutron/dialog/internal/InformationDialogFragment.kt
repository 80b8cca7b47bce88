/*
 * Matches the error dialog except for its layout: both use NeutronDialog from the commons R.
 */
package com.ralleria.android.neutron.dialog.internal

import com.ralleria.android.neutron.commons.R
import com.ralleria.android.neutron.commons.utils.DialogFragmentCreator
import com.ralleria.android.neutron.modulesapi.dialog.DialogConfig

/**
 * A dialog in the information style. Its companion also reads the [DialogConfig] argument for
 * every [NeutronDialogFragment].
 */
class InformationDialogFragment : NeutronDialogFragment(R.layout.information_dialog_layout, R.style.NeutronDialog) {
    /**
     * Passes InformationDialogFragmentConstructor into the same DialogFragmentCreator shape that
     * the error dialog uses.
     */
    companion object : DialogFragmentCreator<DialogConfig>(InformationDialogFragmentConstructor)
}

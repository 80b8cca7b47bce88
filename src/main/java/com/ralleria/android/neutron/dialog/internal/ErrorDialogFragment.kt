/*
 * Declares the error dialog: a NeutronDialogFragment with the error layout and the NeutronDialog
 * style from the commons resources. Its companion is a DialogFragmentCreator typed on
 * DialogConfig.
 */
package com.ralleria.android.neutron.dialog.internal

import com.ralleria.android.neutron.commons.R
import com.ralleria.android.neutron.commons.utils.DialogFragmentCreator
import com.ralleria.android.neutron.modulesapi.dialog.DialogConfig

/**
 * A dialog in the error style.
 */
class ErrorDialogFragment : NeutronDialogFragment(R.layout.error_dialog_layout, R.style.NeutronDialog) {
    companion object : DialogFragmentCreator<DialogConfig>(ErrorDialogFragmentConstructor)
}

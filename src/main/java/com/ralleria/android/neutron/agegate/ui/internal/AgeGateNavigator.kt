/*
 * Opens and closes the age gate dialog through the fragment manager, and shows a lockout error
 * through the dialog navigator. showAgeGate and dismissAgeGate both find an existing dialog by
 * scanning the manager's fragments for an AgeGateDialogFragment, so this navigator never opens a
 * second one. If one is already attached, for example when it was recreated while state was
 * restored, showAgeGate only logs an error.
 */
package com.ralleria.android.neutron.agegate.ui.internal

import androidx.fragment.app.FragmentManager
import com.ralleria.android.neutron.agegate.ui.R
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.commons.utils.newInstance
import com.ralleria.android.neutron.modulesapi.common.IText
import com.ralleria.android.neutron.modulesapi.common.SourceComponent
import com.ralleria.android.neutron.modulesapi.dialog.DialogConfig
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigator
import com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig
import timber.log.Timber

private const val AGE_GATE_LOCKOUT_TAG = "AgeGateLockout"
class AgeGateNavigator(
    private val fragmentManager: FragmentManager,
    private val dialogNavigator: DialogNavigator,
    private val source: SourceComponent
) {
    fun showAgeGate() {
        if (isRestoringState()) {
            Timber.e("AgeGate could not be opened")
        } else {
            // The dialog is shown with a null tag, so it is found later by its type rather than by
            // a tag.
            AgeGateDialogFragment.newInstance(source)
                .show(fragmentManager, null)
        }
    }

    fun dismissAgeGate() {
        // Nothing happens when no age gate dialog is attached.
        findAgeGateDialog()?.dismiss()
    }

    fun showLockoutError() {
        val config = DialogConfig(
            tag = AGE_GATE_LOCKOUT_TAG,
            uiConfig = DialogUiConfig(
                title = Text.of(R.string.age_gate_lockout_title),
                // Help texts with the brand contact placeholders filled in
                multilineMessage = Text.of(
                    arrayOf<IText>(
                        Text.of(R.string.age_gate_lockout_help_message),
                        Text.of(R.string.age_gate_lockout_help_method1),
                        Text.of(R.string.age_gate_lockout_help_method2),
                        Text.of(R.string.age_gate_lockout_help_method3)
                    ),
                    mapOf(
                        "website" to Text.of(R.string.age_gate_brand_website),
                        "phone" to Text.of(R.string.age_gate_brand_phone),
                        "email" to Text.of(R.string.age_gate_brand_email)
                    )
                ).toList()
            )
        )
        dialogNavigator.showDialog(config)
    }

    private fun isRestoringState(): Boolean {
        return findAgeGateDialog() != null
    }

    private fun findAgeGateDialog(): AgeGateDialogFragment? {
        // If several match, only the first one in the manager's list is returned.
        return fragmentManager.fragments.filterIsInstance<AgeGateDialogFragment>().firstOrNull()
    }
}

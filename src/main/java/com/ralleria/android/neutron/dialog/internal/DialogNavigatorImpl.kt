/*
 * Shows and dismisses dialog fragments through one fragment manager. The config tag serves as both
 * the fragment tag and the lookup key, so a tag already present is not shown again.
 */
package com.ralleria.android.neutron.dialog.internal

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ralleria.android.neutron.commons.utils.newInstance
import com.ralleria.android.neutron.modulesapi.dialog.DialogConfig
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigator
import com.ralleria.android.neutron.modulesapi.dialog.DialogStyle

class DialogNavigatorImpl(private val fragmentManager: FragmentManager) : DialogNavigator {

    override fun showDialog(config: DialogConfig) {
        val tag = config.tag
        if (isNotShown(tag)) {
            // Only Error and Information styles map to fragments. Any other style yields null, and
            // nothing is shown.
            val dialog = when (config.uiConfig.style) {
                DialogStyle.Error -> ErrorDialogFragment.newInstance(config)
                DialogStyle.Information -> InformationDialogFragment.newInstance(config)
                else -> null
            }
            dialog?.show(fragmentManager, tag)
        }
    }

    override fun dismissDialog(tag: String) {
        findDialog(tag)?.dismiss()
    }

    private fun isNotShown(tag: String) = findDialog(tag) == null

    /**
     * The plain cast throws if the tag belongs to a fragment that is not a DialogFragment.
     */
    private fun findDialog(tag: String): DialogFragment? =
        fragmentManager.findFragmentByTag(tag) as DialogFragment?
}

/*
 * Builds the connection lost dialog and shows or dismisses it through a dialog navigator made from
 * the activity's fragment manager. A new navigator is made on every call, and no state is kept
 * between calls. Showing and hiding are linked only by the shared NO_CONNECTION_OVERLAY_TAG. The
 * offline mode flag picks one of two text sets.
 */
package com.ralleria.android.neutron.kids.library.internal.navigation

import androidx.fragment.app.FragmentActivity
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.kids.library.R
import com.ralleria.android.neutron.modulesapi.dialog.DialogConfig
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigatorFactory
import com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig

class NogginDialogNavigatorImpl(
    private val dialogNavigatorFactory: DialogNavigatorFactory
) : NogginDialogNavigator {

    /**
     * Showing does not check for a dialog already shown under the tag.
     */
    override fun showConnectionLostDialog(activity: FragmentActivity, isOfflineModeAvailable: Boolean) {
        dialogNavigatorFactory
            .create(activity.supportFragmentManager)
            .showDialog(createDialogConfigForConnectionLost(isOfflineModeAvailable))
    }

    override fun hideConnectionLostDialog(activity: FragmentActivity) {
        // Finds the dialog by the same tag the show config uses, so it can be dismissed from a
        // later call on the same activity.
        dialogNavigatorFactory
            .create(activity.supportFragmentManager)
            .dismissDialog(NO_CONNECTION_OVERLAY_TAG)
    }

    private fun createDialogConfigForConnectionLost(isOfflineModeAvailable: Boolean): DialogConfig {
        // Destructures a three-item list into title, message and button text. With offline mode
        // available, all three are the "with pav" strings plus a go-to-play-along button text.
        // Without it, the third item is null, so no button text is passed.
        val (title, message, actionButtonText) = if (isOfflineModeAvailable) {
            listOf(
                Text.of(R.string.error_dialog_offline_with_pav_title),
                Text.of(R.string.error_dialog_offline_with_pav_message),
                Text.of(R.string.error_dialog_offline_go_to_play_along)
            )
        } else {
            listOf(
                Text.of(R.string.error_dialog_offline_without_pav_title),
                Text.of(R.string.error_dialog_offline_without_pav_message),
                null
            )
        }
        // The dialog is built with cancelable false, so dismissal depends on
        // hideConnectionLostDialog or the dialog's own button.
        return DialogConfig(
            tag = NO_CONNECTION_OVERLAY_TAG,
            uiConfig = DialogUiConfig(
                title = title,
                message = message,
                cancelable = false,
                positiveButtonText = actionButtonText
            )
        )
    }
}

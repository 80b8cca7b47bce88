/*
 * Strategy for when the connection is back: it hides the connection-lost dialog, then asks the
 * activity to recover its error overlay if it can.
 */
package com.ralleria.android.neutron.kids.library.internal.overlay.noconnection

import androidx.fragment.app.FragmentActivity

import com.ralleria.android.neutron.commons.viewmodel.error.ErrorOverlayRecoverableHolder
import com.ralleria.android.neutron.kids.library.internal.navigation.NogginDialogNavigator

class HideNoConnectionOverlay(
    private val dialogNavigator: NogginDialogNavigator
) : NoConnectionOverlayPresentationStrategy {

    private fun tryRecoverErrorOverlay(activity: FragmentActivity) {
        // Activities that don't implement the holder are skipped without error, so for them only
        // the dialog is hidden.
        if (activity is ErrorOverlayRecoverableHolder) {
            activity.errorOverlayRecoverable.recover()
        }
    }

    override fun execute(activity: FragmentActivity) {
        dialogNavigator.hideConnectionLostDialog(activity)
        tryRecoverErrorOverlay(activity)
    }

}

/*
 * Shows the connection-lost dialog through the navigator, passing on whether offline mode is
 * available. It only does so when the activity's fragment manager holds no fragment tagged
 * "NoConnectionOverlay". Just before the dialog is requested, any recoverable error overlay the
 * activity exposes is cancelled.
 */
package com.ralleria.android.neutron.kids.library.internal.overlay.noconnection

import androidx.fragment.app.FragmentActivity
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorOverlayRecoverableHolder
import com.ralleria.android.neutron.kids.library.internal.navigation.NogginDialogNavigator

class ShowNoConnectionOverlayOnce(
    private val dialogNavigator: NogginDialogNavigator,
    internal val isOfflineModeAvailable: Boolean
) : NoConnectionOverlayPresentationStrategy {

    override fun execute(activity: FragmentActivity) {
        // Calling execute again while that tagged fragment exists does nothing.
        if (doesNotHaveNoConnectionOverlayDialog(activity)) {
            showOverlay(activity)
        }
    }

    private fun doesNotHaveNoConnectionOverlayDialog(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentByTag("NoConnectionOverlay") == null

    private fun tryCancelExistingErrorOverlay(activity: FragmentActivity) {
        // Activities that don't implement ErrorOverlayRecoverableHolder have nothing cancelled.
        if (activity is ErrorOverlayRecoverableHolder) {
            activity.errorOverlayRecoverable.cancel()
        }
    }

    private fun showOverlay(activity: FragmentActivity) {
        tryCancelExistingErrorOverlay(activity)
        dialogNavigator.showConnectionLostDialog(activity, isOfflineModeAvailable)
    }
}

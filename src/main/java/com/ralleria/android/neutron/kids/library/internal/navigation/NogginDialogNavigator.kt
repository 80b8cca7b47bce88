/*
 * Declares how a connection lost dialog is shown on and hidden from an activity, with the caller
 * saying whether offline mode is available.
 */
package com.ralleria.android.neutron.kids.library.internal.navigation

import androidx.fragment.app.FragmentActivity

interface NogginDialogNavigator {

    fun showConnectionLostDialog(activity: FragmentActivity, isOfflineModeAvailable: Boolean)

    fun hideConnectionLostDialog(activity: FragmentActivity)
}

/*
 * One action that changes the no-connection overlay on a given activity.
 */
package com.ralleria.android.neutron.kids.library.internal.overlay.noconnection

import androidx.fragment.app.FragmentActivity

interface NoConnectionOverlayPresentationStrategy {
    fun execute(activity: FragmentActivity)
}

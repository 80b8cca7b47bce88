/*
 * Decides whether a given activity may show the no-connection overlay.
 */
package com.ralleria.android.neutron.kids.library.internal.overlay.noconnection

import android.app.Activity

interface NoConnectionOverlaySupportChecker {

    fun isNoConnectionOverlaySupportedByActivity(activity: Activity): Boolean

}

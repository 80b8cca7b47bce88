/*
 * Builds an AuthRoadblockFlowController tied to a given FragmentActivity.
 */
package com.ralleria.android.neutron.auth.ui.integrationapi

import androidx.fragment.app.FragmentActivity

interface AuthRoadblockFlowControllerFactory {
    fun create(activity: FragmentActivity): AuthRoadblockFlowController
}

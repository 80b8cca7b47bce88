/*
 * Builds the support navigator for the given FragmentActivity.
 */
package com.ralleria.android.neutron.modulesapi.helpshift

import androidx.fragment.app.FragmentActivity

interface HelpshiftNavigatorFactory {
    fun create(activity: FragmentActivity): HelpshiftNavigator
}

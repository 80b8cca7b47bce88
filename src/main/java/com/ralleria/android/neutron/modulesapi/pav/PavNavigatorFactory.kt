/*
 * Builds a PavNavigator bound to a Fragment rather than an Activity.
 */
package com.ralleria.android.neutron.modulesapi.pav

import androidx.fragment.app.Fragment

interface PavNavigatorFactory {
    fun create(fragment: Fragment): PavNavigator
}

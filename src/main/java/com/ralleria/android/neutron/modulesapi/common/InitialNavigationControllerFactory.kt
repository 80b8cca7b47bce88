/*
 * Creates an InitialNavigationController for one activity; the caller passes in the
 * ContentNavigationControllerFactory it receives.
 */
package com.ralleria.android.neutron.modulesapi.common

import androidx.fragment.app.FragmentActivity
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationControllerFactory

interface InitialNavigationControllerFactory {
    fun create(activity: FragmentActivity, contentNavigationControllerFactory: ContentNavigationControllerFactory): InitialNavigationController
}

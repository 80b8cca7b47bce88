/*
 * Supplies the main fragment's navigation controller. It pairs the fragment with the
 * activity-scoped BalaFragmentNavigator that wraps the activity's FragmentManager.
 */
package com.ralleria.android.neutron.bala.ui.internal.dagger

import com.ralleria.android.neutron.bala.ui.internal.BalaFragmentNavigator
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.main.BalaMainFragment
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.main.BalaMainNavigationController
import com.quadafen.playplex.dagger.scope.FragmentScope

import dagger.Module
import dagger.Provides

@Module
internal class BalaMainFragmentModule {

    /**
     * Kotlin mangles the JVM names of internal functions, and this annotation fixes the name to
     * the given string.
     */
    @FragmentScope
    @Provides
    @JvmName("provideBalaMainNavigationController\$neutron_bala_ui_release")
    internal fun provideBalaMainNavigationController(fragment: BalaMainFragment, balaFragmentNavigator: BalaFragmentNavigator): BalaMainNavigationController =
        BalaMainNavigationController(fragment, balaFragmentNavigator)
}

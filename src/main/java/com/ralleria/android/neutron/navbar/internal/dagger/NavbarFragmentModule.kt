/*
 * Provides fragment-scoped dependencies for NavbarFragment: the fragment as LifecycleOwner, its
 * parent FragmentManager, a NavbarFragmentNavigator assembled from four navigator factories, and
 * the navigation-items use case. The FragmentManager binding feeds the navigator provider, so
 * within one fragment scope both use the same manager.
 */
package com.ralleria.android.neutron.navbar.internal.dagger

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContentBlocksContainerNavigatorFactory
import com.ralleria.android.neutron.modulesapi.navbar.AgeGateForGrownupsNavigatorFactory
import com.ralleria.android.neutron.modulesapi.navbar.NavbarSettingsNavigatorFactory
import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigatorFactory
import com.ralleria.android.neutron.navbar.NavbarFragment
import com.ralleria.android.neutron.navbar.NavbarFragmentNavigator
import com.ralleria.android.neutron.navbar.internal.usecases.FetchNavigationItemsUseCase
import com.quadafen.playplex.dagger.scope.FragmentScope
import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.model.AppConfiguration

import dagger.Module
import dagger.Provides

@Module
class NavbarFragmentModule {

    /**
     * The fragment itself serves as the lifecycle owner for anything in this scope that asks for
     * one.
     */
    @FragmentScope
    @Provides
    fun provideLifecycleOwner(fragment: NavbarFragment): LifecycleOwner = fragment

    /**
     * parentFragmentManager is the manager that holds NavbarFragment itself, and it throws if the
     * fragment is not yet associated with one, so this must be resolved after attachment.
     */
    @FragmentScope
    @Provides
    fun provideFragmentManager(fragment: NavbarFragment): FragmentManager = fragment.parentFragmentManager

    @FragmentScope
    @Provides
    fun provideNavbarNavigator(
        fragment: NavbarFragment,
        fragmentManager: FragmentManager,
        containerNavigatorFactory: ContentBlocksContainerNavigatorFactory,
        appConfiguration: AppConfiguration,
        paywallNavigatorFactory: PaywallNavigatorFactory,
        ageGateForGrownupsNavigatorFactory: AgeGateForGrownupsNavigatorFactory,
        navbarSettingsNavigatorFactory: NavbarSettingsNavigatorFactory
    ): NavbarFragmentNavigator {
        // requireActivity() throws when the fragment has no host activity, so this provider runs
        // safely only once the fragment is attached; every navigator gets that activity, and the
        // age-gate and settings navigators also get the parent FragmentManager.
        return NavbarFragmentNavigator(
            contentBlocksContainerNavigator = containerNavigatorFactory.create(fragment.requireActivity()),
            screensConfiguration = appConfiguration.screensConfiguration,
            paywallNavigator = paywallNavigatorFactory.create(
                fragment.requireActivity()
            ),
            ageGateForGrownupsNavigator = ageGateForGrownupsNavigatorFactory.create(
                fragment.requireActivity(),
                fragmentManager
            ),
            navbarSettingsNavigator = navbarSettingsNavigatorFactory.create(
                fragment.requireActivity(),
                fragmentManager
            )
        )
    }

    /**
     * Built from the repository and app configuration, with one instance per fragment scope.
     */
    @FragmentScope
    @Provides
    fun provideFetchNavigationItemsUseCase(
        repository: StaticEndpointRepository,
        config: AppConfiguration
    ) = FetchNavigationItemsUseCase(repository, config)
}

/*
 * Supplies the fragment-scoped objects that GrownupsAgeGateNavigationControllerFragment needs: a
 * dialog navigator, an age-gate event publisher, an age-gate controller and a navbar settings
 * navigator. Each is built by a factory from the fragment's host activity, its parent
 * FragmentManager, or both. Because every binding is @FragmentScope, each fragment's subcomponent
 * builds one of each and reuses it. The DialogNavigator made here is passed into the
 * AgeGateController. requireActivity() throws IllegalStateException if the fragment is not
 * attached when a binding is first resolved.
 */
package com.ralleria.android.neutron.kids.library.module

import com.ralleria.android.neutron.kids.library.internal.grownups.GrownupsAgeGateNavigationControllerFragment
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateController
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateControllerFactory
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateEventPublisher
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateEventPublisherFactory
import com.ralleria.android.neutron.modulesapi.common.SourceComponent
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigator
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigatorFactory
import com.ralleria.android.neutron.modulesapi.navbar.NavbarSettingsNavigator
import com.ralleria.android.neutron.modulesapi.navbar.NavbarSettingsNavigatorFactory
import com.quadafen.playplex.dagger.scope.FragmentScope

import dagger.Module
import dagger.Provides

@Module
class GrownupsAgeGateNavigationControllerFragmentProviderModule {

    /**
     * Uses the FragmentManager that holds this fragment, not its child manager, so dialogs are
     * added alongside the fragment rather than inside it.
     */
    @Provides
    @FragmentScope
    fun provideDialogNavigator(factory: DialogNavigatorFactory, fragmentAgeGate: GrownupsAgeGateNavigationControllerFragment): DialogNavigator =
        factory.create(fragmentAgeGate.parentFragmentManager)

    @Provides
    @FragmentScope
    fun provideAgeGateEventPublisher(
        factory: AgeGateEventPublisherFactory,
        fragmentAgeGate: GrownupsAgeGateNavigationControllerFragment
    ): AgeGateEventPublisher =
        factory.create(fragmentAgeGate.requireActivity())

    /**
     * The navigator argument is the scoped DialogNavigator above, so the controller and anyone
     * else injecting DialogNavigator in this fragment share one instance; SourceComponent.GROWNUPS
     * tags the controller's source.
     */
    @Provides
    @FragmentScope
    fun provideAgeGateController(
        factory: AgeGateControllerFactory,
        fragmentAgeGate: GrownupsAgeGateNavigationControllerFragment,
        navigator: DialogNavigator
    ): AgeGateController =
        factory.create(SourceComponent.GROWNUPS, navigator, fragmentAgeGate.requireActivity())

    /**
     * Needs both the host activity and the parent FragmentManager, so it is resolvable only once
     * the fragment is attached.
     */
    @Provides
    @FragmentScope
    fun provideNavbarSettingsNavigator(
        fragmentAgeGate: GrownupsAgeGateNavigationControllerFragment,
        factory: NavbarSettingsNavigatorFactory
    ): NavbarSettingsNavigator =
        factory.create(fragmentAgeGate.requireActivity(), fragmentAgeGate.parentFragmentManager)

}

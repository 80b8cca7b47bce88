/*
 * Supplies fragment-scoped Dagger bindings for UpdateOverlayAgeGateNavigationControllerFragment
 * from injected factories and the fragment itself. The DialogNavigator is built first, and the
 * AgeGateController takes it as a dependency, so both share one navigator per fragment scope. The
 * event publisher is built separately from the hosting activity. Since requireActivity throws when
 * the fragment is not attached, these providers only succeed while it is attached.
 */
package com.ralleria.android.neutron.kids.library.module

import com.ralleria.android.neutron.kids.library.internal.update.UpdateOverlayAgeGateNavigationControllerFragment
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateController
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateControllerFactory
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateEventPublisher
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateEventPublisherFactory
import com.ralleria.android.neutron.modulesapi.common.SourceComponent
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigator
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigatorFactory
import com.quadafen.playplex.dagger.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class UpdateOverlayAgeGateNavigationControllerFragmentModule {
    @FragmentScope
    @Provides
    fun provideDialogNavigator(factory: DialogNavigatorFactory, fragment: UpdateOverlayAgeGateNavigationControllerFragment): DialogNavigator {
        // Uses the parent fragment manager, so dialogs are managed by the fragment's host rather
        // than as its child fragments.
        return factory.create(fragment.parentFragmentManager)
    }

    @FragmentScope
    @Provides
    fun provideAgeGateController(factory: AgeGateControllerFactory, fragment: UpdateOverlayAgeGateNavigationControllerFragment, navigator: DialogNavigator): AgeGateController {
        // Tags the controller with UPDATE_OVERLAY as its source.
        return factory.create(SourceComponent.UPDATE_OVERLAY, navigator, fragment.requireActivity())
    }

    @FragmentScope
    @Provides
    fun provideAgeGateEventPublisher(factory: AgeGateEventPublisherFactory, fragment: UpdateOverlayAgeGateNavigationControllerFragment): AgeGateEventPublisher {
        return factory.create(fragment.requireActivity())
    }
}

/*
 * Declares a dagger.android subcomponent for UpdateOverlayAgeGateNavigationControllerFragment and
 * places its factory in the injector map under that fragment's class. An injection request for the
 * fragment looks up this entry, and the factory creates a FragmentScope subcomponent built from
 * UpdateOverlayAgeGateNavigationControllerFragmentModule, so the bindings of that module are
 * resolved for each fragment.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.kids.library.internal.update.UpdateOverlayAgeGateNavigationControllerFragment;
import com.quadafen.playplex.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is used to set up the dependency injection for {@link UpdateOverlayAgeGateNavigationControllerFragment}.
 */
@dagger.Module(subcomponents = UpdateWithAgeGateOverlayModule_ContributeUpdateOverlayAgeGateNavigationControllerFragment.UpdateOverlayAgeGateNavigationControllerFragmentSubcomponent.class)
public abstract class UpdateWithAgeGateOverlayModule_ContributeUpdateOverlayAgeGateNavigationControllerFragment {
    /**
     * The private constructor keeps this abstract module from being instantiated, because Dagger
     * reads only its annotations.
     */
    private UpdateWithAgeGateOverlayModule_ContributeUpdateOverlayAgeGateNavigationControllerFragment() {
    }

    @FragmentScope
    @Subcomponent(modules = UpdateOverlayAgeGateNavigationControllerFragmentModule.class)
    public interface UpdateOverlayAgeGateNavigationControllerFragmentSubcomponent extends AndroidInjector<UpdateOverlayAgeGateNavigationControllerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UpdateOverlayAgeGateNavigationControllerFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(UpdateOverlayAgeGateNavigationControllerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpdateOverlayAgeGateNavigationControllerFragmentSubcomponent.Factory factory);
}

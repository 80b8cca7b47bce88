/*
 * Registers a Dagger subcomponent that injects PavOverlayFragment. The subcomponent is scoped with
 * FragmentScope and built from PavOverlayFragmentModule. The binding method adds the
 * subcomponent's factory to a map of AndroidInjector factories keyed by class. A dispatching
 * injector can then find the factory under PavOverlayFragment.class and inject the fragment.
 */
package com.ralleria.android.neutron.pav.internal.dagger;

import com.ralleria.android.neutron.pav.internal.ui.PavOverlayFragment;
import com.quadafen.playplex.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = NeutronPlayAlongActivityModule_ContributePavOverlayFragment.PavOverlayFragmentSubcomponent.class)
public abstract class NeutronPlayAlongActivityModule_ContributePavOverlayFragment {
    @FragmentScope
    @Subcomponent(modules = PavOverlayFragmentModule.class)
    public interface PavOverlayFragmentSubcomponent extends AndroidInjector<PavOverlayFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<PavOverlayFragment> {
        }
    }

    /**
     * The private constructor prevents instances; the abstract module works through its
     * annotations alone.
     */
    private NeutronPlayAlongActivityModule_ContributePavOverlayFragment() {}



    @Binds
    @IntoMap
    @ClassKey(PavOverlayFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PavOverlayFragmentSubcomponent.Factory factory);
}

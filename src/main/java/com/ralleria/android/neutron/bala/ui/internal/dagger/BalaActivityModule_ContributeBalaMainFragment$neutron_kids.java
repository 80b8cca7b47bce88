/*
 * Registers how BalaMainFragment gets injected. The @Binds method puts the subcomponent's Factory
 * into the multibound map of AndroidInjector factories, keyed by BalaMainFragment.class. Each
 * injection of that fragment creates its own @FragmentScope subcomponent, which installs
 * BalaMainFragmentModule.
 */
package com.ralleria.android.neutron.bala.ui.internal.dagger;

import com.ralleria.android.neutron.bala.ui.internal.fullscreen.main.BalaMainFragment;
import com.quadafen.playplex.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects BalaMainFragment, a child of BalaActivity's subcomponent, so
 * BalaMainFragmentModule can use the activity-scoped bindings.
 */
@dagger.Module(subcomponents = BalaActivityModule_ContributeBalaMainFragment$neutron_kids.BalaMainFragmentSubcomponent.class)
public abstract class BalaActivityModule_ContributeBalaMainFragment$neutron_kids {
  /**
   * Private because the class is read only for its annotations and is never instantiated.
   */
  private BalaActivityModule_ContributeBalaMainFragment$neutron_kids() {
  }

  @Subcomponent(modules = BalaMainFragmentModule.class)
  @FragmentScope
  public interface BalaMainFragmentSubcomponent extends AndroidInjector<BalaMainFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BalaMainFragment> { }
  }

  @Binds
  @IntoMap
  @ClassKey(BalaMainFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BalaMainFragmentSubcomponent.Factory factory);
}

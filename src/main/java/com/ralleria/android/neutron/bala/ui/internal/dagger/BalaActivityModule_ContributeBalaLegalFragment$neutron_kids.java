/*
 * Registers how BalaLegalFragment gets injected. The @Binds method puts the subcomponent's Factory
 * into the multibound map of AndroidInjector factories under the key BalaLegalFragment.class, and
 * dagger.android looks the factory up by that key when the fragment asks to be injected. Each
 * injection builds a fresh @FragmentScope subcomponent that installs BalaLegalFragmentModule.
 */
package com.ralleria.android.neutron.bala.ui.internal.dagger;

import com.ralleria.android.neutron.bala.ui.internal.fullscreen.legal.BalaLegalFragment;
import com.quadafen.playplex.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects BalaLegalFragment, a child of BalaActivity's subcomponent, so
 * BalaLegalFragmentModule can use the activity-scoped bindings.
 */
@dagger.Module(subcomponents = BalaActivityModule_ContributeBalaLegalFragment$neutron_kids.BalaLegalFragmentSubcomponent.class)
public abstract class BalaActivityModule_ContributeBalaLegalFragment$neutron_kids {
  /**
   * Private because the class is read only for its annotations and is never instantiated.
   */
  private BalaActivityModule_ContributeBalaLegalFragment$neutron_kids() {
  }

  @Subcomponent(modules = BalaLegalFragmentModule.class)
  @FragmentScope
  public interface BalaLegalFragmentSubcomponent extends AndroidInjector<BalaLegalFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BalaLegalFragment> { }
  }

  @Binds
  @IntoMap
  @ClassKey(BalaLegalFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BalaLegalFragmentSubcomponent.Factory factory);
}

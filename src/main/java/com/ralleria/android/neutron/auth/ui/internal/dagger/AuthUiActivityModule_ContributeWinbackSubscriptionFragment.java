/*
 * Dagger-Android wiring for WinbackSubscriptionFragment. It declares a fragment-scoped
 * subcomponent built from WinbackSubscriptionFragmentModule and binds that subcomponent's factory
 * into the injector map under the fragment's class.
 */
package com.ralleria.android.neutron.auth.ui.internal.dagger;

import com.quadafen.playplex.dagger.scope.FragmentScope;
import com.ralleria.android.neutron.auth.ui.internal.winback.WinbackSubscriptionFragment;
import com.ralleria.android.neutron.auth.ui.internal.winback.WinbackSubscriptionFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the WinbackSubscriptionFragment subcomponent so that its factory can be bound into the injector map below.
 */
@Module(subcomponents = AuthUiActivityModule_ContributeWinbackSubscriptionFragment.WinbackSubscriptionFragmentSubcomponent.class)
public abstract class AuthUiActivityModule_ContributeWinbackSubscriptionFragment {
  private AuthUiActivityModule_ContributeWinbackSubscriptionFragment() {
  }

  /**
   * Injectors are found by the fragment's runtime class, so without this entry injecting
   * WinbackSubscriptionFragment has no factory to use.
   */
  @Binds
  @IntoMap
  @ClassKey(WinbackSubscriptionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WinbackSubscriptionFragmentSubcomponent.Factory factory);

  /**
   * FragmentScope bindings from the module live as long as this subcomponent, which is built once
   * for each injected fragment.
   */
  @FragmentScope
  @Subcomponent(modules = WinbackSubscriptionFragmentModule.class)
  public interface WinbackSubscriptionFragmentSubcomponent extends AndroidInjector<WinbackSubscriptionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WinbackSubscriptionFragment> {
    }
  }
}

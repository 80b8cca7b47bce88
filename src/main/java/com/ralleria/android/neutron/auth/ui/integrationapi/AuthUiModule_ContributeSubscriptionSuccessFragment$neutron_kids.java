/*
 * Dagger-Android wiring for SubscriptionSuccessFragment. It declares a fragment-scoped
 * subcomponent built from SubscriptionSuccessFragmentModule and places that subcomponent's factory
 * into the injector map, keyed by the fragment class.
 */
package com.ralleria.android.neutron.auth.ui.integrationapi;

import com.quadafen.playplex.dagger.scope.FragmentScope;
import com.ralleria.android.neutron.auth.ui.internal.dagger.SubscriptionSuccessFragmentModule;
import com.ralleria.android.neutron.auth.ui.internal.subscription.SubscriptionSuccessFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the SubscriptionSuccessFragment subcomponent so that its factory can be bound into the injector map below.
 */
@Module(subcomponents = AuthUiModule_ContributeSubscriptionSuccessFragment$neutron_kids.SubscriptionSuccessFragmentSubcomponent.class)
public abstract class AuthUiModule_ContributeSubscriptionSuccessFragment$neutron_kids {
  private AuthUiModule_ContributeSubscriptionSuccessFragment$neutron_kids() {
  }

  /**
   * Lookup uses the exact runtime class of the fragment, so a subclass of
   * SubscriptionSuccessFragment would not match this key.
   */
  @Binds
  @IntoMap
  @ClassKey(SubscriptionSuccessFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SubscriptionSuccessFragmentSubcomponent.Factory factory);

  /**
   * FragmentScope bindings from the module live as long as one fragment's subcomponent, which
   * means one injection.
   */
  @FragmentScope
  @Subcomponent(modules = SubscriptionSuccessFragmentModule.class)
  public interface SubscriptionSuccessFragmentSubcomponent extends AndroidInjector<SubscriptionSuccessFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubscriptionSuccessFragment> {
    }
  }
}

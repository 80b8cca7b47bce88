/*
 * Sets up injection for SignInFragment: a subcomponent with SignInFragmentModule, scoped to the
 * fragment, reached through its factory in the map of injector factories keyed by class.
 */
package com.ralleria.android.neutron.account.internal.dagger;

import com.quadafen.playplex.dagger.scope.FragmentScope;
import com.ralleria.android.neutron.account.internal.signin.SignInFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = AccountActivityModule_ContributeSignInFragment.SignInFragmentSubcomponent.class
)
public abstract class AccountActivityModule_ContributeSignInFragment {
  private AccountActivityModule_ContributeSignInFragment() {}

  /**
   * Without this entry, injecting SignInFragment finds no factory for its class and fails at
   * runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(SignInFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignInFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(
    modules = SignInFragmentModule.class
  )
  public interface SignInFragmentSubcomponent extends AndroidInjector<SignInFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignInFragment> {}
  }
}

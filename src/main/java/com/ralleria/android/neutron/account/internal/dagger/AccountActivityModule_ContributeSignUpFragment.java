/*
 * Makes SignUpFragment injectable: its FragmentScope subcomponent draws on SignUpFragmentModule,
 * and the factory bound below is what dagger.android looks up by the fragment's class.
 */
package com.ralleria.android.neutron.account.internal.dagger;

import com.quadafen.playplex.dagger.scope.FragmentScope;
import com.ralleria.android.neutron.account.internal.signup.SignUpFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = AccountActivityModule_ContributeSignUpFragment.SignUpFragmentSubcomponent.class
)
public abstract class AccountActivityModule_ContributeSignUpFragment {
  private AccountActivityModule_ContributeSignUpFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SignUpFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignUpFragmentSubcomponent.Factory builder);

  /**
   * One subcomponent instance is built per fragment injection, so scoped objects from
   * SignUpFragmentModule do not outlive that fragment's graph.
   */
  @FragmentScope
  @Subcomponent(
    modules = SignUpFragmentModule.class
  )
  public interface SignUpFragmentSubcomponent extends AndroidInjector<SignUpFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignUpFragment> {}
  }
}

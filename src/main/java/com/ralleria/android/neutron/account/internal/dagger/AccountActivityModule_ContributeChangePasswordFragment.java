/*
 * Lets ChangePasswordFragment be injected through dagger.android: its factory, bound into the map
 * keyed by fragment class, builds a FragmentScope subcomponent over ChangePasswordFragmentModule
 * for each fragment injected.
 */
package com.ralleria.android.neutron.account.internal.dagger;

import com.quadafen.playplex.dagger.scope.FragmentScope;
import com.ralleria.android.neutron.account.internal.changepassword.ChangePasswordFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = AccountActivityModule_ContributeChangePasswordFragment.ChangePasswordFragmentSubcomponent.class
)
public abstract class AccountActivityModule_ContributeChangePasswordFragment {
  /**
   * The private constructor keeps the class from being instantiated; Dagger only reads its
   * annotations and its abstract binding method.
   */
  private AccountActivityModule_ContributeChangePasswordFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ChangePasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangePasswordFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(
    modules = ChangePasswordFragmentModule.class
  )
  public interface ChangePasswordFragmentSubcomponent extends AndroidInjector<ChangePasswordFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangePasswordFragment> {}
  }
}

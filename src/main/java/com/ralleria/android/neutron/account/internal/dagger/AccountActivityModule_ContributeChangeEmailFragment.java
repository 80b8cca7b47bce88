/*
 * Wires injection for ChangeEmailFragment: the module declares a subcomponent using
 * ChangeEmailFragmentModule and publishes its factory in the class-keyed map that dagger.android
 * consults when the fragment asks to be injected.
 */
package com.ralleria.android.neutron.account.internal.dagger;

import com.quadafen.playplex.dagger.scope.FragmentScope;
import com.ralleria.android.neutron.account.internal.changeemail.ChangeEmailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = AccountActivityModule_ContributeChangeEmailFragment.ChangeEmailFragmentSubcomponent.class
)
public abstract class AccountActivityModule_ContributeChangeEmailFragment {
  private AccountActivityModule_ContributeChangeEmailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ChangeEmailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeEmailFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope here means bindings so scoped in ChangeEmailFragmentModule are created once per
   * injected fragment instance and not shared with other fragments.
   */
  @FragmentScope
  @Subcomponent(
    modules = ChangeEmailFragmentModule.class
  )
  public interface ChangeEmailFragmentSubcomponent extends AndroidInjector<ChangeEmailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangeEmailFragment> {}
  }
}

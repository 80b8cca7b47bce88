/*
 * Contributes the injector for ResetPasswordFragment: the factory of its subcomponent is placed in
 * the class-keyed map so the fragment's injection call can find it by the fragment's own class.
 */
package com.ralleria.android.neutron.account.internal.dagger;

import com.quadafen.playplex.dagger.scope.FragmentScope;
import com.ralleria.android.neutron.account.internal.resetpassword.ResetPasswordFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = AccountActivityModule_ContributeResetPasswordFragment.ResetPasswordFragmentSubcomponent.class
)
public abstract class AccountActivityModule_ContributeResetPasswordFragment {
  private AccountActivityModule_ContributeResetPasswordFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ResetPasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ResetPasswordFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(
    modules = ResetPasswordFragmentModule.class
  )
  public interface ResetPasswordFragmentSubcomponent extends AndroidInjector<ResetPasswordFragment> {
    /**
     * The factory takes the fragment instance itself as the seed, so bindings in
     * ResetPasswordFragmentModule can depend on that fragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ResetPasswordFragment> {}
  }
}

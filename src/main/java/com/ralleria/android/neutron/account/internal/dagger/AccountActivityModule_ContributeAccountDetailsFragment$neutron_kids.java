/*
 * Registers how AccountDetailsFragment gets injected: a fragment-scoped subcomponent built from
 * AccountDetailsFragmentModule, whose factory goes into the multibound map of injector factories
 * keyed by fragment class.
 */
package com.ralleria.android.neutron.account.internal.dagger;

import com.quadafen.playplex.dagger.scope.FragmentScope;
import com.ralleria.android.neutron.account.internal.details.AccountDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = AccountActivityModule_ContributeAccountDetailsFragment$neutron_kids.AccountDetailsFragmentSubcomponent.class
)
public abstract class AccountActivityModule_ContributeAccountDetailsFragment$neutron_kids {
  private AccountActivityModule_ContributeAccountDetailsFragment$neutron_kids() {}

  /**
   * Aliases the subcomponent factory, received as builder, into that map under
   * AccountDetailsFragment.class; a second entry for the same key would fail the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(AccountDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountDetailsFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(
    modules = AccountDetailsFragmentModule.class
  )
  public interface AccountDetailsFragmentSubcomponent extends AndroidInjector<AccountDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountDetailsFragment> {}
  }
}

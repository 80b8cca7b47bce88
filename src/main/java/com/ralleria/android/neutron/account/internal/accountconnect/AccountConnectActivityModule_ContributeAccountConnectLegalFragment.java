/*
 * Registers the factory for a fragment-scoped subcomponent of AccountConnectLegalFragment in a map
 * keyed by class. A dispatching Android injector can then look up the fragment's class and inject
 * it with bindings from AccountConnectLegalFragmentModule.
 */
package com.ralleria.android.neutron.account.internal.accountconnect;

import com.ralleria.android.neutron.account.internal.accountconnect.legal.AccountConnectLegalFragment;
import com.ralleria.android.neutron.account.internal.accountconnect.legal.AccountConnectLegalFragmentModule;
import com.quadafen.playplex.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = AccountConnectActivityModule_ContributeAccountConnectLegalFragment.AccountConnectLegalFragmentSubcomponent.class
)
public abstract class AccountConnectActivityModule_ContributeAccountConnectLegalFragment {
  private AccountConnectActivityModule_ContributeAccountConnectLegalFragment() {}

  /**
   * The subcomponent's Factory becomes the map value under the AccountConnectLegalFragment key; a
   * second binding for the same class key in one map is rejected as a duplicate when the graph is
   * built.
   */
  @Binds
  @IntoMap
  @ClassKey(AccountConnectLegalFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountConnectLegalFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(
    modules = AccountConnectLegalFragmentModule.class
  )
  public interface AccountConnectLegalFragmentSubcomponent extends AndroidInjector<AccountConnectLegalFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountConnectLegalFragment> {}
  }
}

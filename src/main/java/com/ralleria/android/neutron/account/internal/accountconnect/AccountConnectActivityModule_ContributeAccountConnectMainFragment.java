/*
 * Registers the factory for a fragment-scoped subcomponent of AccountConnectMainFragment in a map
 * keyed by class. A dispatching Android injector can then look up the fragment's class and inject
 * it with bindings from AccountConnectMainFragmentModule.
 */
package com.ralleria.android.neutron.account.internal.accountconnect;

import com.ralleria.android.neutron.account.internal.accountconnect.main.AccountConnectMainFragment;
import com.ralleria.android.neutron.account.internal.accountconnect.main.AccountConnectMainFragmentModule;
import com.quadafen.playplex.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = {
      AccountConnectActivityModule_ContributeAccountConnectMainFragment.AccountConnectMainFragmentSubcomponent.class
  }
)
public abstract class AccountConnectActivityModule_ContributeAccountConnectMainFragment {
  private AccountConnectActivityModule_ContributeAccountConnectMainFragment() {}

  // The subcomponent's Factory becomes the map value under the AccountConnectMainFragment key; a
  // second binding for the same class key in one map is rejected as a duplicate when the graph is
  // built.
  @Binds
  @IntoMap
  @ClassKey(AccountConnectMainFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountConnectMainFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(
    modules = AccountConnectMainFragmentModule.class
  )
  public interface AccountConnectMainFragmentSubcomponent extends AndroidInjector<AccountConnectMainFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountConnectMainFragment> {}
  }
}

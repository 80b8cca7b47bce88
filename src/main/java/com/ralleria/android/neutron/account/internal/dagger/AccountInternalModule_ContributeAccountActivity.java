/*
 * Registers AccountActivity for injection: an ActivityScope subcomponent built on
 * AccountActivityModule, whose factory sits in the class-keyed injector map that dagger.android
 * reads when the activity is injected.
 */
package com.ralleria.android.neutron.account.internal.dagger;

import com.quadafen.playplex.dagger.scope.ActivityScope;
import com.ralleria.android.neutron.account.internal.AccountActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = AccountInternalModule_ContributeAccountActivity.AccountActivitySubcomponent.class
)
public abstract class AccountInternalModule_ContributeAccountActivity {
  private AccountInternalModule_ContributeAccountActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AccountActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountActivitySubcomponent.Factory builder);

  /**
   * Scoped bindings from AccountActivityModule are created once per injected activity and live as
   * long as its subcomponent is held.
   */
  @ActivityScope
  @Subcomponent(
    modules = AccountActivityModule.class
  )
  public interface AccountActivitySubcomponent extends AndroidInjector<AccountActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountActivity> {}
  }
}

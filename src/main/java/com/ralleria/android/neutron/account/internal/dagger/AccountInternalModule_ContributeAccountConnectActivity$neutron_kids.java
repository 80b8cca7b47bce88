/*
 * Contributes an injector for AccountConnectActivity: dagger.android reads the class-keyed map,
 * finds the factory bound here, and has it build an ActivityScope subcomponent over
 * AccountConnectActivityModule that injects the activity.
 */
package com.ralleria.android.neutron.account.internal.dagger;

import com.ralleria.android.neutron.account.internal.accountconnect.AccountConnectActivity;
import com.ralleria.android.neutron.account.internal.accountconnect.AccountConnectActivityModule;
import com.quadafen.playplex.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent here so the map entry below can bind its Factory. The entry is
 * unresolvable without it.
 */
@Module(subcomponents = AccountInternalModule_ContributeAccountConnectActivity$neutron_kids.AccountConnectActivitySubcomponent.class)
public abstract class AccountInternalModule_ContributeAccountConnectActivity$neutron_kids {
    /**
     * Private and empty: the class carries only annotations and an abstract method, so it is never
     * instantiated.
     */
    private AccountInternalModule_ContributeAccountConnectActivity$neutron_kids() {
    }

    /**
     * Keys the factory by AccountConnectActivity's class so dagger.android can find the injector
     * for that activity at runtime. Without this entry the activity cannot be injected.
     */
    @Binds
    @IntoMap
    @ClassKey(AccountConnectActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AccountConnectActivitySubcomponent.Factory factory);

    @Subcomponent(modules = AccountConnectActivityModule.class)
    @ActivityScope
    public interface AccountConnectActivitySubcomponent extends AndroidInjector<AccountConnectActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<AccountConnectActivity> {
        }
    }
}

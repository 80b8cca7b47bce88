/*
 * Dagger-Android wiring for AuthUiActivity. It declares an activity-scoped subcomponent built from
 * AuthUiActivityModule and registers that subcomponent's factory in the AndroidInjector factory
 * map. Injecting an AuthUiActivity instance then builds this subcomponent and fills the activity's
 * fields from it.
 */
package com.ralleria.android.neutron.auth.ui.integrationapi;

import com.ralleria.android.neutron.auth.ui.internal.AuthUiActivity;
import com.ralleria.android.neutron.auth.ui.internal.dagger.AuthUiActivityModule;
import com.quadafen.playplex.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the activity subcomponent so that its factory can be bound into the injector map below.
 */
@Module(subcomponents = AuthUiModule_ContributeAuthUiActivity$neutron_kids.AuthUiActivitySubcomponent.class)
public abstract class AuthUiModule_ContributeAuthUiActivity$neutron_kids {

    /**
     * The class is never instantiated, because Dagger only reads its abstract declarations.
     */
    private AuthUiModule_ContributeAuthUiActivity$neutron_kids() {
    }

    /**
     * Each injected activity gets its own subcomponent, so ActivityScope bindings from
     * AuthUiActivityModule are created once per activity instance.
     */
    @ActivityScope
    @Subcomponent(modules = AuthUiActivityModule.class)
    public interface AuthUiActivitySubcomponent extends AndroidInjector<AuthUiActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AuthUiActivity> {}
    }

    /**
     * Registers the subcomponent factory under the AuthUiActivity class key. Injectors are looked
     * up by the activity's runtime class, so without this entry injecting AuthUiActivity has no
     * factory to use.
     */
    @Binds
    @IntoMap
    @ClassKey(AuthUiActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AuthUiActivitySubcomponent.Factory factory);
}

/*
 * Makes PaywallActivity injectable through Dagger's Android injector. The binding puts the
 * subcomponent factory into a map keyed by PaywallActivity.class, so an injector lookup for that
 * activity finds it. That factory builds a subcomponent in activity and web-API scope with
 * PaywallActivityModule's bindings, and the subcomponent then injects the activity.
 */
package com.ralleria.android.neutron.paywall.integrationapi;

import com.ralleria.android.neutron.paywall.internal.ui.PaywallActivity;
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope;
import com.quadafen.playplex.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PaywallModule_ContributePaywallActivity.PaywallActivitySubcomponent.class)
public abstract class PaywallModule_ContributePaywallActivity {
    /**
     * Only the annotations of this holder matter, and the private constructor keeps it from being
     * instantiated.
     */
    private PaywallModule_ContributePaywallActivity() {}

    @Binds
    @IntoMap
    @ClassKey(PaywallActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaywallActivitySubcomponent.Factory builder);

    @ActivityScope
    @WebApiScope
    @Subcomponent(modules = {PaywallActivityModule.class})
    public interface PaywallActivitySubcomponent extends AndroidInjector<PaywallActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PaywallActivity> {
        }
    }
}

/*
 * Supplies the plain PaywallNavigatorFactory binding to Dagger by forwarding to
 * PaywallProviderModule.providePaywallNavigatorFactory. It has the same shape as the grownups
 * variant but calls a different module method. get() fetches a WebConfig and a
 * WebApiBaseUrlProvider from the stored providers on every call, then hands them and the module to
 * the static helper. The helper rejects a null result. create builds the factory from providers,
 * and the static provide method runs the module call directly.
 */
package com.ralleria.android.neutron.paywall.integrationapi;

import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigatorFactory;
import com.ralleria.android.neutron.webapi.integrationapi.config.WebApiBaseUrlProvider;
import com.ralleria.android.neutron.webapi.integrationapi.config.WebConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaywallProviderModule_ProvidePaywallNavigatorFactoryFactory implements Factory<PaywallNavigatorFactory> {
    private final PaywallProviderModule module;
    private final Provider<WebConfig> webConfigProvider;
    private final Provider<WebApiBaseUrlProvider> webApiBaseUrlProvider;

    public PaywallProviderModule_ProvidePaywallNavigatorFactoryFactory(PaywallProviderModule module,
            Provider<WebConfig> webConfigProvider, Provider<WebApiBaseUrlProvider> webApiBaseUrlProvider) {
        this.module = module;
        this.webConfigProvider = webConfigProvider;
        this.webApiBaseUrlProvider = webApiBaseUrlProvider;
    }

    @Override
    public PaywallNavigatorFactory get() {
        // This keeps no instance, so repeated calls re-query both providers and return whatever
        // the module method yields each time.
        return providePaywallNavigatorFactory(module, webConfigProvider.get(), webApiBaseUrlProvider.get());
    }

    public static PaywallProviderModule_ProvidePaywallNavigatorFactoryFactory create(PaywallProviderModule module,
            Provider<WebConfig> webConfigProvider, Provider<WebApiBaseUrlProvider> webApiBaseUrlProvider) {
        return new PaywallProviderModule_ProvidePaywallNavigatorFactoryFactory(module, webConfigProvider, webApiBaseUrlProvider);
    }

    public static PaywallNavigatorFactory providePaywallNavigatorFactory(PaywallProviderModule module,
            WebConfig webConfig, WebApiBaseUrlProvider webApiBaseUrlProvider) {
        // A null from the module method becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.providePaywallNavigatorFactory(webConfig, webApiBaseUrlProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Supplies a PaywallNavigatorFactory to Dagger by delegating to
 * PaywallProviderModule.provideGrownupsPaywallNavigatorFactory. The instance keeps the module plus
 * providers for WebConfig and WebApiBaseUrlProvider. On each get() it pulls both values and passes
 * them, with the module, to the static helper. The helper refuses a null result, so a misbehaving
 * module method fails at injection time and never later at a use site. The static create and
 * provide methods let callers build the factory or run the provision without holding an instance.
 */
package com.ralleria.android.neutron.paywall.integrationapi;

import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigatorFactory;
import com.ralleria.android.neutron.webapi.integrationapi.config.WebApiBaseUrlProvider;
import com.ralleria.android.neutron.webapi.integrationapi.config.WebConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaywallProviderModule_ProvideGrownupsPaywallNavigatorFactoryFactory implements Factory<PaywallNavigatorFactory> {
    private final PaywallProviderModule module;
    private final Provider<WebConfig> webConfigProvider;
    private final Provider<WebApiBaseUrlProvider> webApiBaseUrlProvider;

    public PaywallProviderModule_ProvideGrownupsPaywallNavigatorFactoryFactory(PaywallProviderModule module,
            Provider<WebConfig> webConfigProvider, Provider<WebApiBaseUrlProvider> webApiBaseUrlProvider) {
        this.module = module;
        this.webConfigProvider = webConfigProvider;
        this.webApiBaseUrlProvider = webApiBaseUrlProvider;
    }

    @Override
    public PaywallNavigatorFactory get() {
        // Nothing is cached here, so every call asks both providers again and invokes the module
        // method again.
        return provideGrownupsPaywallNavigatorFactory(module, webConfigProvider.get(), webApiBaseUrlProvider.get());
    }

    public static PaywallProviderModule_ProvideGrownupsPaywallNavigatorFactoryFactory create(PaywallProviderModule module,
            Provider<WebConfig> webConfigProvider, Provider<WebApiBaseUrlProvider> webApiBaseUrlProvider) {
        return new PaywallProviderModule_ProvideGrownupsPaywallNavigatorFactoryFactory(module, webConfigProvider, webApiBaseUrlProvider);
    }

    public static PaywallNavigatorFactory provideGrownupsPaywallNavigatorFactory(PaywallProviderModule module,
            WebConfig webConfig, WebApiBaseUrlProvider webApiBaseUrlProvider) {
        // If the module method returns null, checkNotNull throws NullPointerException with this
        // message instead of letting the null be injected.
        return Preconditions.checkNotNull(module.provideGrownupsPaywallNavigatorFactory(webConfig, webApiBaseUrlProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Fills PaywallActivity's webApiLifecycleDelegateFactory field. injectMembers takes one factory
 * from the provider on each call and passes it to the static setter, which writes the field
 * directly. That is why the field must stay visible within this package. Injection has to run
 * before the activity first reads the field.
 */
package com.ralleria.android.neutron.paywall.internal.ui;

import com.ralleria.android.neutron.webapi.integrationapi.webview.WebApiLifecycleDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaywallActivity_MembersInjector implements MembersInjector<PaywallActivity> {
    private final Provider<WebApiLifecycleDelegate.Factory> webApiLifecycleDelegateFactoryProvider;

    public PaywallActivity_MembersInjector(Provider<WebApiLifecycleDelegate.Factory> webApiLifecycleDelegateFactoryProvider) {
        this.webApiLifecycleDelegateFactoryProvider = webApiLifecycleDelegateFactoryProvider;
    }

    public static MembersInjector<PaywallActivity> create(Provider<WebApiLifecycleDelegate.Factory> webApiLifecycleDelegateFactoryProvider) {
        return new PaywallActivity_MembersInjector(webApiLifecycleDelegateFactoryProvider);
    }

    @Override
    public void injectMembers(PaywallActivity instance) {
        injectWebApiLifecycleDelegateFactory(instance, webApiLifecycleDelegateFactoryProvider.get());
    }

    public static void injectWebApiLifecycleDelegateFactory(PaywallActivity instance,
            WebApiLifecycleDelegate.Factory webApiLifecycleDelegateFactory) {
        // This is a direct field write with no null check: whatever the provider supplied, null
        // included, is stored as is.
        instance.webApiLifecycleDelegateFactory = webApiLifecycleDelegateFactory;
    }
}

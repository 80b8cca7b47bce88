/*
 * Supplies the web API graph with objects built from the hosting FragmentActivity, the auth and
 * in-app purchase plugins, and the raw JSON config. The activity feeds the fragment manager, the
 * device type resolver and the paywall and Helpshift navigators. The fragment manager in turn
 * feeds the privacy navigator. Most providers are scoped to WebApiScope, so each object is created
 * once per scope and shared by every consumer inside it. The view, config delegate and entity
 * flattener factory providers are unscoped, so Dagger calls them on every injection.
 */
package com.ralleria.android.neutron.webapi.internal.dagger

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.sybenia.shared.android.device.type.DeviceTypeResolver
import com.sybenia.shared.android.device.type.DeviceTypeResolverImpl
import com.ralleria.android.auth.api.AuthSuite
import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOfflineOperations
import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations
import com.ralleria.android.auth.inapppurchase.api.InAppPurchasePlugin
import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener
import com.ralleria.android.neutron.modulesapi.domain.RawJsonConfigProvider
import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftNavigator
import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftNavigatorFactory
import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigator
import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigatorFactory
import com.ralleria.android.neutron.modulesapi.privacy.PrivacyContentNavigator
import com.ralleria.android.neutron.modulesapi.privacy.PrivacyNavigatorFactory
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.ralleria.android.neutron.webapi.integrationapi.webview.WebApiIntegratingView
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.CanUnsubscribeAction
import com.ralleria.android.neutron.webapi.internal.delegates.config.ConfigJsDelegate
import com.ralleria.android.neutron.webapi.internal.delegates.config.ConfigJsDelegateImpl
import com.ralleria.android.neutron.webapi.internal.dependencies.JsonDependencies
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor
import com.ralleria.android.neutron.webapi.internal.webview.WebApiIntegratingViewWrapper

import dagger.Module
import dagger.Provides

@Module
class WebApiInternalProviderModule {

    @Provides
    @WebApiScope
    fun provideFragmentManager(activity: FragmentActivity): FragmentManager =
        activity.supportFragmentManager

    /**
     * Qualified with WebApiDependency, so only injection sites that carry the same qualifier
     * receive this resolver.
     */
    @Provides
    @WebApiScope
    @WebApiDependency
    fun bindsDeviceTypeResolver(activity: FragmentActivity): DeviceTypeResolver =
        DeviceTypeResolverImpl(activity)

    /**
     * Creates no view itself; each injection reads the property that the wrapper currently holds.
     */
    @Provides
    fun provideWebApiIntegratingView(webApiIntegratingViewWrapper: WebApiIntegratingViewWrapper): WebApiIntegratingView {
        return webApiIntegratingViewWrapper.webApiIntegratingView
    }

    /**
     * The raw config is read only when the delegate is built. Because this provider is unscoped,
     * each injection calls get() again and produces a separate ConfigJsDelegateImpl.
     */
    @Provides
    fun providesConfigJsDelegate(rawJsonConfigProvider: RawJsonConfigProvider): ConfigJsDelegate =
        ConfigJsDelegateImpl(rawJsonConfigProvider.get())

    /**
     * Unscoped, so every injection asks JsonDependencies for a fresh factory; the qualifier keeps
     * it apart from other EntityFlattener.Factory bindings.
     */
    @Provides
    @WebApiDependency
    fun provideEntityFlattenerFactory(): EntityFlattener.Factory {
        return JsonDependencies.createMoshiEntityFlattenerFactory()
    }

    /**
     * Creates one navigator bound to the activity and reuses it for the rest of the scope.
     */
    @Provides
    @WebApiScope
    fun providePaywallNavigatorFactory(activity: FragmentActivity, paywallNavigatorFactory: PaywallNavigatorFactory): PaywallNavigator =
        paywallNavigatorFactory.create(activity)

    @Provides
    @WebApiScope
    fun provideHelpshiftNavigator(activity: FragmentActivity, helpshiftNavigatorFactory: HelpshiftNavigatorFactory): HelpshiftNavigator =
        helpshiftNavigatorFactory.create(activity)

    /**
     * Built from the activity's fragment manager rather than from the activity, so it depends on
     * provideFragmentManager above.
     */
    @Provides
    @WebApiScope
    fun providePrivacyNavigator(
        fragmentManager: FragmentManager,
        privacyNavigatorFactory: PrivacyNavigatorFactory
    ): PrivacyContentNavigator = privacyNavigatorFactory.createContentNavigator(fragmentManager)

    /**
     * Because the result is scoped, the plugin's create call runs at most once per scope.
     */
    @Provides
    @WebApiScope
    fun provideInAppPurchaseOperations(inAppPurchasePlugin: InAppPurchasePlugin): InAppPurchaseOperations =
        inAppPurchasePlugin.createInAppPurchaseOperations()

    @Provides
    @WebApiScope
    fun provideInAppPurchaseOfflineOperations(inAppPurchasePlugin: InAppPurchasePlugin): InAppPurchaseOfflineOperations =
        inAppPurchasePlugin.getInAppPurchaseOfflineOperations()

    /**
     * Constructed by hand, so the action receives only the auth suite's operations and the JS
     * executor.
     */
    @Provides
    @WebApiScope
    fun provideCanUnsubscribeAction(
        authSuite: AuthSuite,
        jsExecutor: JsExecutor
    ): CanUnsubscribeAction = CanUnsubscribeAction(
        authSuite.operations,
        jsExecutor
    )
}

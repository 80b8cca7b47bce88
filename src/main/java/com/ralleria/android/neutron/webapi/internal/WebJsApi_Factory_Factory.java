/*
 * Supplies WebJsApi.Factory objects to Dagger from seventeen delegate providers. The constructor
 * and the static create only store the providers. The get method decides how each one reaches the
 * WebJsApi.Factory constructor: it resolves nine immediately and wraps eight in DoubleCheck.lazy,
 * so those eight are built only when the resulting factory first asks for them. newInstance is the
 * single place that calls the WebJsApi.Factory constructor, taking the resolved values and Lazy
 * wrappers in the same order as its own parameters.
 */
package com.ralleria.android.neutron.webapi.internal;

import com.ralleria.android.neutron.webapi.internal.delegates.agegate.AgeGateJsDelegateFactory;
import com.ralleria.android.neutron.webapi.internal.delegates.analytics.AnalyticsJsDelegate;
import com.ralleria.android.neutron.webapi.internal.delegates.auth.AuthJsDelegateFactory;
import com.ralleria.android.neutron.webapi.internal.delegates.config.ConfigJsDelegate;
import com.ralleria.android.neutron.webapi.internal.delegates.config.DeviceConfigJsDelegate;
import com.ralleria.android.neutron.webapi.internal.delegates.config.WebConfigJsDelegateFactory;
import com.ralleria.android.neutron.webapi.internal.delegates.datepicker.DatePickerJsDelegate;
import com.ralleria.android.neutron.webapi.internal.delegates.dialog.DialogJsDelegate;
import com.ralleria.android.neutron.webapi.internal.delegates.downloads.DownloadsManagerDelegate;
import com.ralleria.android.neutron.webapi.internal.delegates.helpshift.HelpshiftJsDelegate;
import com.ralleria.android.neutron.webapi.internal.delegates.notch.NotchJsDelegateFactory;
import com.ralleria.android.neutron.webapi.internal.delegates.parentgate.ParentGateJsDelegateFactory;
import com.ralleria.android.neutron.webapi.internal.delegates.paywall.PaywallJsDelegateFactory;
import com.ralleria.android.neutron.webapi.internal.delegates.privacy.PrivacyJsDelegate;
import com.ralleria.android.neutron.webapi.internal.delegates.storagelimit.StorageLimitDelegate;
import com.ralleria.android.neutron.webapi.internal.delegates.webviewsettings.WebViewSettingsJsDelegate;
import com.ralleria.android.neutron.webapi.internal.delegates.window.WindowJsDelegateFactory;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebJsApi_Factory_Factory implements Factory<WebJsApi.Factory> {
  private final Provider<HelpshiftJsDelegate> helpshiftJsDelegateProvider;

  private final Provider<ConfigJsDelegate> configJsDelegateProvider;

  /**
   * Wrapped lazily in get, so any cost or exception from building the auth delegate factory is
   * deferred until the WebJsApi.Factory first calls get on its Lazy.
   */
  private final Provider<AuthJsDelegateFactory> authJsDelegateFactoryProvider;

  /**
   * Resolved eagerly in get, unlike the auth and device-config providers on either side of it.
   */
  private final Provider<StorageLimitDelegate> storageLimitDelegateProvider;

  /**
   * A delegate rather than a delegate factory, yet still wrapped lazily in get; once resolved,
   * that Lazy keeps returning the same object.
   */
  private final Provider<DeviceConfigJsDelegate> deviceConfigJsDelegateProvider;

  private final Provider<DialogJsDelegate> dialogJsDelegateProvider;

  private final Provider<DownloadsManagerDelegate> downloadsManagerDelegateProvider;

  private final Provider<PrivacyJsDelegate> privacyJsDelegateProvider;

  private final Provider<AnalyticsJsDelegate> analyticsJsDelegateProvider;

  /**
   * The only factory-typed dependency that get resolves eagerly; the other six factory-typed ones
   * are wrapped in Lazy.
   */
  private final Provider<PaywallJsDelegateFactory> paywallJsDelegateFactoryProvider;

  private final Provider<WebConfigJsDelegateFactory> webConfigJsDelegateFactoryProvider;

  private final Provider<ParentGateJsDelegateFactory> parentGateJsDelegateFactoryProvider;

  private final Provider<AgeGateJsDelegateFactory> ageGateJsDelegateFactoryProvider;

  private final Provider<WindowJsDelegateFactory> windowJsDelegateFactoryProvider;

  /**
   * Wrapped lazily like deviceConfig, though it is also a delegate rather than a factory.
   */
  private final Provider<WebViewSettingsJsDelegate> webViewSettingsJsDelegateProvider;

  private final Provider<NotchJsDelegateFactory> notchJsDelegateFactoryProvider;

  /**
   * Resolved eagerly and passed last, matching the final parameter of newInstance.
   */
  private final Provider<DatePickerJsDelegate> datePickerJsDelegateProvider;

  /**
   * Only stores the providers. The parameter order matches create and the field order, but it says
   * nothing about which providers get treats lazily.
   */
  public WebJsApi_Factory_Factory(Provider<HelpshiftJsDelegate> helpshiftJsDelegateProvider,
      Provider<ConfigJsDelegate> configJsDelegateProvider,
      Provider<AuthJsDelegateFactory> authJsDelegateFactoryProvider,
      Provider<StorageLimitDelegate> storageLimitDelegateProvider,
      Provider<DeviceConfigJsDelegate> deviceConfigJsDelegateProvider,
      Provider<DialogJsDelegate> dialogJsDelegateProvider,
      Provider<DownloadsManagerDelegate> downloadsManagerDelegateProvider,
      Provider<PrivacyJsDelegate> privacyJsDelegateProvider,
      Provider<AnalyticsJsDelegate> analyticsJsDelegateProvider,
      Provider<PaywallJsDelegateFactory> paywallJsDelegateFactoryProvider,
      Provider<WebConfigJsDelegateFactory> webConfigJsDelegateFactoryProvider,
      Provider<ParentGateJsDelegateFactory> parentGateJsDelegateFactoryProvider,
      Provider<AgeGateJsDelegateFactory> ageGateJsDelegateFactoryProvider,
      Provider<WindowJsDelegateFactory> windowJsDelegateFactoryProvider,
      Provider<WebViewSettingsJsDelegate> webViewSettingsJsDelegateProvider,
      Provider<NotchJsDelegateFactory> notchJsDelegateFactoryProvider,
      Provider<DatePickerJsDelegate> datePickerJsDelegateProvider) {
    // No provider is checked here, so a null one is not rejected at construction.
    this.helpshiftJsDelegateProvider = helpshiftJsDelegateProvider;
    this.configJsDelegateProvider = configJsDelegateProvider;
    this.authJsDelegateFactoryProvider = authJsDelegateFactoryProvider;
    this.storageLimitDelegateProvider = storageLimitDelegateProvider;
    this.deviceConfigJsDelegateProvider = deviceConfigJsDelegateProvider;
    this.dialogJsDelegateProvider = dialogJsDelegateProvider;
    this.downloadsManagerDelegateProvider = downloadsManagerDelegateProvider;
    this.privacyJsDelegateProvider = privacyJsDelegateProvider;
    this.analyticsJsDelegateProvider = analyticsJsDelegateProvider;
    this.paywallJsDelegateFactoryProvider = paywallJsDelegateFactoryProvider;
    this.webConfigJsDelegateFactoryProvider = webConfigJsDelegateFactoryProvider;
    this.parentGateJsDelegateFactoryProvider = parentGateJsDelegateFactoryProvider;
    this.ageGateJsDelegateFactoryProvider = ageGateJsDelegateFactoryProvider;
    this.windowJsDelegateFactoryProvider = windowJsDelegateFactoryProvider;
    this.webViewSettingsJsDelegateProvider = webViewSettingsJsDelegateProvider;
    this.notchJsDelegateFactoryProvider = notchJsDelegateFactoryProvider;
    this.datePickerJsDelegateProvider = datePickerJsDelegateProvider;
  }

  /**
   * Each call builds a new WebJsApi.Factory with new Lazy wrappers, so cached lazy values belong
   * to one returned factory and are not shared across calls. Whether the nine eager values are
   * shared depends on how each provider is bound. DoubleCheck.lazy resolves its provider on the
   * first get and returns that same object afterwards, locking so that concurrent first calls
   * still see one value. For example, two calls to get produce two separate
   * Lazy<AuthJsDelegateFactory> wrappers, and each calls authJsDelegateFactoryProvider.get() at
   * most once.
   */
  @Override
  public WebJsApi.Factory get() {
    return newInstance(helpshiftJsDelegateProvider.get(), configJsDelegateProvider.get(), DoubleCheck.lazy(authJsDelegateFactoryProvider), storageLimitDelegateProvider.get(), DoubleCheck.lazy(deviceConfigJsDelegateProvider), dialogJsDelegateProvider.get(), downloadsManagerDelegateProvider.get(), privacyJsDelegateProvider.get(), analyticsJsDelegateProvider.get(), paywallJsDelegateFactoryProvider.get(), DoubleCheck.lazy(webConfigJsDelegateFactoryProvider), DoubleCheck.lazy(parentGateJsDelegateFactoryProvider), DoubleCheck.lazy(ageGateJsDelegateFactoryProvider), DoubleCheck.lazy(windowJsDelegateFactoryProvider), DoubleCheck.lazy(webViewSettingsJsDelegateProvider), DoubleCheck.lazy(notchJsDelegateFactoryProvider), datePickerJsDelegateProvider.get());
  }

  /**
   * Stores the providers without resolving them; the argument order mirrors the constructor.
   */
  public static WebJsApi_Factory_Factory create(
      Provider<HelpshiftJsDelegate> helpshiftJsDelegateProvider,
      Provider<ConfigJsDelegate> configJsDelegateProvider,
      Provider<AuthJsDelegateFactory> authJsDelegateFactoryProvider,
      Provider<StorageLimitDelegate> storageLimitDelegateProvider,
      Provider<DeviceConfigJsDelegate> deviceConfigJsDelegateProvider,
      Provider<DialogJsDelegate> dialogJsDelegateProvider,
      Provider<DownloadsManagerDelegate> downloadsManagerDelegateProvider,
      Provider<PrivacyJsDelegate> privacyJsDelegateProvider,
      Provider<AnalyticsJsDelegate> analyticsJsDelegateProvider,
      Provider<PaywallJsDelegateFactory> paywallJsDelegateFactoryProvider,
      Provider<WebConfigJsDelegateFactory> webConfigJsDelegateFactoryProvider,
      Provider<ParentGateJsDelegateFactory> parentGateJsDelegateFactoryProvider,
      Provider<AgeGateJsDelegateFactory> ageGateJsDelegateFactoryProvider,
      Provider<WindowJsDelegateFactory> windowJsDelegateFactoryProvider,
      Provider<WebViewSettingsJsDelegate> webViewSettingsJsDelegateProvider,
      Provider<NotchJsDelegateFactory> notchJsDelegateFactoryProvider,
      Provider<DatePickerJsDelegate> datePickerJsDelegateProvider) {
    return new WebJsApi_Factory_Factory(helpshiftJsDelegateProvider, configJsDelegateProvider, authJsDelegateFactoryProvider, storageLimitDelegateProvider, deviceConfigJsDelegateProvider, dialogJsDelegateProvider, downloadsManagerDelegateProvider, privacyJsDelegateProvider, analyticsJsDelegateProvider, paywallJsDelegateFactoryProvider, webConfigJsDelegateFactoryProvider, parentGateJsDelegateFactoryProvider, ageGateJsDelegateFactoryProvider, windowJsDelegateFactoryProvider, webViewSettingsJsDelegateProvider, notchJsDelegateFactoryProvider, datePickerJsDelegateProvider);
  }

  /**
   * Lets callers build a WebJsApi.Factory from values they already hold. The eight Lazy parameters
   * accept any dagger.Lazy, so prebuilt wrappers can be passed in instead of DoubleCheck ones.
   */
  public static WebJsApi.Factory newInstance(HelpshiftJsDelegate helpshiftJsDelegate,
      ConfigJsDelegate configJsDelegate, Lazy<AuthJsDelegateFactory> authJsDelegateFactory,
      StorageLimitDelegate storageLimitDelegate,
      Lazy<DeviceConfigJsDelegate> deviceConfigJsDelegate, DialogJsDelegate dialogJsDelegate,
      DownloadsManagerDelegate downloadsManagerDelegate, PrivacyJsDelegate privacyJsDelegate,
      AnalyticsJsDelegate analyticsJsDelegate, PaywallJsDelegateFactory paywallJsDelegateFactory,
      Lazy<WebConfigJsDelegateFactory> webConfigJsDelegateFactory,
      Lazy<ParentGateJsDelegateFactory> parentGateJsDelegateFactory,
      Lazy<AgeGateJsDelegateFactory> ageGateJsDelegateFactory,
      Lazy<WindowJsDelegateFactory> windowJsDelegateFactory,
      Lazy<WebViewSettingsJsDelegate> webViewSettingsJsDelegate,
      Lazy<NotchJsDelegateFactory> notchJsDelegateFactory,
      DatePickerJsDelegate datePickerJsDelegate) {
    return new WebJsApi.Factory(helpshiftJsDelegate, configJsDelegate, authJsDelegateFactory, storageLimitDelegate, deviceConfigJsDelegate, dialogJsDelegate, downloadsManagerDelegate, privacyJsDelegate, analyticsJsDelegate, paywallJsDelegateFactory, webConfigJsDelegateFactory, parentGateJsDelegateFactory, ageGateJsDelegateFactory, windowJsDelegateFactory, webViewSettingsJsDelegate, notchJsDelegateFactory, datePickerJsDelegate);
  }
}

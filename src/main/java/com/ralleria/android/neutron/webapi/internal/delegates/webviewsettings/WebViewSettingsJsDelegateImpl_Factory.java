/*
 * Dagger factory for WebViewSettingsJsDelegateImpl. It keeps a provider of the integrating web
 * view, and each get pulls a view from it and builds a new delegate. create wraps a provider in a
 * factory, while newInstance builds the delegate straight from a view.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.webviewsettings;

import com.ralleria.android.neutron.webapi.integrationapi.webview.WebApiIntegratingView;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebViewSettingsJsDelegateImpl_Factory implements Factory<WebViewSettingsJsDelegateImpl> {
  private final Provider<WebApiIntegratingView> webApiIntegratingViewProvider;

  public WebViewSettingsJsDelegateImpl_Factory(
      Provider<WebApiIntegratingView> webApiIntegratingViewProvider) {
    this.webApiIntegratingViewProvider = webApiIntegratingViewProvider;
  }

  @Override
  public WebViewSettingsJsDelegateImpl get() {
    // The provider is asked on every call, so whether the same view is reused depends on that
    // provider.
    return newInstance(webApiIntegratingViewProvider.get());
  }

  public static WebViewSettingsJsDelegateImpl_Factory create(
      Provider<WebApiIntegratingView> webApiIntegratingViewProvider) {
    return new WebViewSettingsJsDelegateImpl_Factory(webApiIntegratingViewProvider);
  }

  public static WebViewSettingsJsDelegateImpl newInstance(
      WebApiIntegratingView webApiIntegratingView) {
    return new WebViewSettingsJsDelegateImpl(webApiIntegratingView);
  }
}

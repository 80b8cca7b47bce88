/*
 * Exposes a WebApiIntegratingView to injection by passing a WebApiIntegratingViewWrapper, taken
 * from a Provider, through WebApiInternalProviderModule.provideWebApiIntegratingView. Callers
 * asking for the interface type therefore receive whatever the module builds from the wrapper, and
 * never null.
 */
package com.ralleria.android.neutron.webapi.internal.dagger;

import com.ralleria.android.neutron.webapi.integrationapi.webview.WebApiIntegratingView;
import com.ralleria.android.neutron.webapi.internal.webview.WebApiIntegratingViewWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebApiInternalProviderModule_ProvideWebApiIntegratingViewFactory implements Factory<WebApiIntegratingView> {
  private final WebApiInternalProviderModule module;

  /**
   * Points at the concrete WebApiIntegratingViewWrapper type; the module method turns it into the
   * WebApiIntegratingView that get() returns.
   */
  private final Provider<WebApiIntegratingViewWrapper> webApiIntegratingViewWrapperProvider;

  public WebApiInternalProviderModule_ProvideWebApiIntegratingViewFactory(
      WebApiInternalProviderModule module,
      Provider<WebApiIntegratingViewWrapper> webApiIntegratingViewWrapperProvider) {
    this.module = module;
    this.webApiIntegratingViewWrapperProvider = webApiIntegratingViewWrapperProvider;
  }

  @Override
  public WebApiIntegratingView get() {
    // Requests a wrapper on each call; whether the same wrapper comes back depends on its
    // Provider.
    return provideWebApiIntegratingView(module, webApiIntegratingViewWrapperProvider.get());
  }

  public static WebApiInternalProviderModule_ProvideWebApiIntegratingViewFactory create(
      WebApiInternalProviderModule module,
      Provider<WebApiIntegratingViewWrapper> webApiIntegratingViewWrapperProvider) {
    return new WebApiInternalProviderModule_ProvideWebApiIntegratingViewFactory(module, webApiIntegratingViewWrapperProvider);
  }

  public static WebApiIntegratingView provideWebApiIntegratingView(
      WebApiInternalProviderModule instance, WebApiIntegratingViewWrapper viewWrapper) {
    // A null view from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWebApiIntegratingView(viewWrapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}

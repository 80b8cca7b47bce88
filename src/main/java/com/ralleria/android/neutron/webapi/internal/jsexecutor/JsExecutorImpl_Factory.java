/*
 * Dagger factory for JsExecutorImpl bound to a WebApiIntegratingView. get takes the view from the
 * stored provider and passes it to newInstance, which calls the constructor. create just wraps a
 * provider.
 */
package com.ralleria.android.neutron.webapi.internal.jsexecutor;

import com.ralleria.android.neutron.webapi.integrationapi.webview.WebApiIntegratingView;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class JsExecutorImpl_Factory implements Factory<JsExecutorImpl> {
  private final Provider<WebApiIntegratingView> webApiIntegratingViewProvider;

  public JsExecutorImpl_Factory(Provider<WebApiIntegratingView> webApiIntegratingViewProvider) {
    this.webApiIntegratingViewProvider = webApiIntegratingViewProvider;
  }

  @Override
  public JsExecutorImpl get() {
    // A new executor on every call, fetching the view each time.
    return newInstance(webApiIntegratingViewProvider.get());
  }

  public static JsExecutorImpl_Factory create(
      Provider<WebApiIntegratingView> webApiIntegratingViewProvider) {
    return new JsExecutorImpl_Factory(webApiIntegratingViewProvider);
  }

  public static JsExecutorImpl newInstance(WebApiIntegratingView webApiIntegratingView) {
    return new JsExecutorImpl(webApiIntegratingView);
  }
}

/*
 * Dagger factory for WebApiIntegratingViewWrapper, which has no dependencies. create always
 * returns one shared factory, while get and newInstance build a new wrapper on every call.
 */
package com.ralleria.android.neutron.webapi.internal.webview;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebApiIntegratingViewWrapper_Factory implements Factory<WebApiIntegratingViewWrapper> {
  private static final WebApiIntegratingViewWrapper_Factory INSTANCE = new WebApiIntegratingViewWrapper_Factory();

  @Override
  public WebApiIntegratingViewWrapper get() {
    return newInstance();
  }

  public static WebApiIntegratingViewWrapper_Factory create() {
    return INSTANCE;
  }

  public static WebApiIntegratingViewWrapper newInstance() {
    return new WebApiIntegratingViewWrapper();
  }
}

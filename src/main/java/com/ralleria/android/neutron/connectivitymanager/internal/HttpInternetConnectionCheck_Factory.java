/*
 * Builds an HttpInternetConnectionCheck from a UrlConfiguration fetched from its provider on every
 * get() call. Each call therefore yields a new check object holding whatever configuration the
 * provider returns at that moment.
 */
package com.ralleria.android.neutron.connectivitymanager.internal;

import com.quadafen.playplex.domain.config.UrlConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HttpInternetConnectionCheck_Factory implements Factory<HttpInternetConnectionCheck> {
  private final Provider<UrlConfiguration> urlConfigurationProvider;

  public HttpInternetConnectionCheck_Factory(Provider<UrlConfiguration> urlConfigurationProvider) {
    this.urlConfigurationProvider = urlConfigurationProvider;
  }

  @Override
  public HttpInternetConnectionCheck get() {
    return newInstance(urlConfigurationProvider.get());
  }

  public static HttpInternetConnectionCheck_Factory create(
      Provider<UrlConfiguration> urlConfigurationProvider) {
    return new HttpInternetConnectionCheck_Factory(urlConfigurationProvider);
  }

  // Lets a caller that already holds a UrlConfiguration build the check directly, with no provider
  // involved.
  public static HttpInternetConnectionCheck newInstance(UrlConfiguration urlConfiguration) {
    return new HttpInternetConnectionCheck(urlConfiguration);
  }
}

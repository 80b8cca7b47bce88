/*
 * Supplies AuthParamsInterceptorImpl objects to a Dagger graph. create or the constructor captures
 * three providers. Each get() takes the repository and the updater from their providers at once,
 * hands the app configuration over as a Lazy, and passes all three through newInstance to the
 * constructor.
 */
package com.ralleria.android.neutron.resumewatching.internal.interceptor;

import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository;
import com.ralleria.android.neutron.resumewatching.internal.interceptor.util.QueryAuthParamsUpdater;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthParamsInterceptorImpl_Factory implements Factory<AuthParamsInterceptorImpl> {
  private final Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider;

  private final Provider<QueryAuthParamsUpdater> queryAuthParamsUpdaterProvider;

  /**
   * This provider is never read directly here; get() wraps it in a Lazy, so the configuration is
   * only requested when the interceptor first asks for it.
   */
  private final Provider<AppConfiguration> appConfigurationHolderProvider;

  public AuthParamsInterceptorImpl_Factory(
      Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider,
      Provider<QueryAuthParamsUpdater> queryAuthParamsUpdaterProvider,
      Provider<AppConfiguration> appConfigurationHolderProvider) {
    this.authCheckInfoRepositoryProvider = authCheckInfoRepositoryProvider;
    this.queryAuthParamsUpdaterProvider = queryAuthParamsUpdaterProvider;
    this.appConfigurationHolderProvider = appConfigurationHolderProvider;
  }

  @Override
  public AuthParamsInterceptorImpl get() {
    // Each call builds a new interceptor with its own Lazy, and DoubleCheck caches the first value
    // that Lazy fetches. So one interceptor reads the configuration from the provider at most
    // once.
    return newInstance(
        authCheckInfoRepositoryProvider.get(),
        queryAuthParamsUpdaterProvider.get(),
        DoubleCheck.lazy(appConfigurationHolderProvider));
  }

  public static AuthParamsInterceptorImpl_Factory create(
      Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider,
      Provider<QueryAuthParamsUpdater> queryAuthParamsUpdaterProvider,
      Provider<AppConfiguration> appConfigurationHolderProvider) {
    return new AuthParamsInterceptorImpl_Factory(
        authCheckInfoRepositoryProvider, queryAuthParamsUpdaterProvider, appConfigurationHolderProvider);
  }

  public static AuthParamsInterceptorImpl newInstance(
      AuthCheckInfoRepository authCheckInfoRepository,
      QueryAuthParamsUpdater queryAuthParamsUpdater,
      Lazy<AppConfiguration> appConfigurationHolder) {
    return new AuthParamsInterceptorImpl(
        authCheckInfoRepository, queryAuthParamsUpdater, appConfigurationHolder);
  }
}

/*
 * Builds CachedPolicyRepositoryImpl for Dagger from five providers: API, AppConfiguration,
 * Context, EntityFlattener.Factory and FileWrapper.Factory. create() stores the providers, and
 * each get() pulls one value from each of them and passes the values to newInstance, which calls
 * the constructor. No instance is kept here, so get() yields a new repository on every call.
 */
package com.sybenia.android.neutron.legal.repository;

import android.content.Context;

import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener;
import com.ralleria.android.neutron.commons.utils.FileWrapper;
import com.quadafen.playplex.data.API;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CachedPolicyRepositoryImpl_Factory implements Factory<CachedPolicyRepositoryImpl> {
  /**
   * The provider fields are final and set once in the constructor; none is checked for null, so a
   * null provider fails only when get() runs.
   */
  private final Provider<API> apiProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<Context> contextProvider;

  private final Provider<EntityFlattener.Factory> entityFlattenerFactoryProvider;

  private final Provider<FileWrapper.Factory> fileFactoryProvider;

  public CachedPolicyRepositoryImpl_Factory(Provider<API> apiProvider,
      Provider<AppConfiguration> appConfigurationProvider, Provider<Context> contextProvider,
      Provider<EntityFlattener.Factory> entityFlattenerFactoryProvider,
      Provider<FileWrapper.Factory> fileFactoryProvider) {
    this.apiProvider = apiProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.contextProvider = contextProvider;
    this.entityFlattenerFactoryProvider = entityFlattenerFactoryProvider;
    this.fileFactoryProvider = fileFactoryProvider;
  }

  @Override
  public CachedPolicyRepositoryImpl get() {
    // The providers are read in constructor-argument order on every call; whether the dependencies
    // themselves are shared depends on how those providers are scoped.
    return newInstance(apiProvider.get(), appConfigurationProvider.get(), contextProvider.get(), entityFlattenerFactoryProvider.get(), fileFactoryProvider.get());
  }

  public static CachedPolicyRepositoryImpl_Factory create(Provider<API> apiProvider,
      Provider<AppConfiguration> appConfigurationProvider, Provider<Context> contextProvider,
      Provider<EntityFlattener.Factory> entityFlattenerFactoryProvider,
      Provider<FileWrapper.Factory> fileFactoryProvider) {
    return new CachedPolicyRepositoryImpl_Factory(apiProvider, appConfigurationProvider, contextProvider, entityFlattenerFactoryProvider, fileFactoryProvider);
  }

  /**
   * Can be called directly with ready-made values to bypass the providers; the argument order must
   * stay in step with the CachedPolicyRepositoryImpl constructor.
   */
  public static CachedPolicyRepositoryImpl newInstance(API api,
      AppConfiguration appConfiguration, Context context,
      EntityFlattener.Factory entityFlattenerFactory, FileWrapper.Factory fileFactory) {
    return new CachedPolicyRepositoryImpl(api, appConfiguration, context, entityFlattenerFactory, fileFactory);
  }
}

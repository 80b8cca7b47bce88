/*
 * Builds WebConfigJsDelegateFactoryImpl instances from five stored providers. On each get(), four
 * of them are resolved at once, while the EntityFlattener.Factory one is passed on as a Lazy. The
 * constructor and the static create only capture providers. newInstance takes values that are
 * already resolved and is the only place in this class that calls the constructor, so get() and
 * direct callers share one construction path. Arguments are matched to constructor slots by
 * position, so their order in get() must follow newInstance's parameter list.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.config;

import com.ralleria.android.auth.api.AuthSuite;
import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener;
import com.ralleria.android.neutron.commons.utils.AppVersionProvider;
import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfileConfig;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebConfigJsDelegateFactoryImpl_Factory implements Factory<WebConfigJsDelegateFactoryImpl> {
  private final Provider<AuthSuite> authSuiteProvider;

  private final Provider<DeviceConfigJsDelegate> deviceConfigJsDelegateProvider;

  /**
   * Unlike the other providers, this one is not called in get(). It is wrapped so that the
   * flattener factory is fetched only when the built object first asks for it.
   */
  private final Provider<EntityFlattener.Factory> entityFlattenerFactoryProvider;

  /**
   * Despite its name, this field is a Provider wrapped around an AppVersionProvider, not the
   * AppVersionProvider itself.
   */
  private final Provider<AppVersionProvider> appVersionProvider;

  private final Provider<UserProfileConfig> userProfileConfigProvider;

  public WebConfigJsDelegateFactoryImpl_Factory(Provider<AuthSuite> authSuiteProvider,
      Provider<DeviceConfigJsDelegate> deviceConfigJsDelegateProvider,
      Provider<EntityFlattener.Factory> entityFlattenerFactoryProvider,
      Provider<AppVersionProvider> appVersionProvider,
      Provider<UserProfileConfig> userProfileConfigProvider) {
    this.authSuiteProvider = authSuiteProvider;
    this.deviceConfigJsDelegateProvider = deviceConfigJsDelegateProvider;
    this.entityFlattenerFactoryProvider = entityFlattenerFactoryProvider;
    this.appVersionProvider = appVersionProvider;
    this.userProfileConfigProvider = userProfileConfigProvider;
  }

  @Override
  public WebConfigJsDelegateFactoryImpl get() {
    // DoubleCheck.lazy memoizes the result of the first Lazy.get(), so within one returned
    // instance the flattener factory is resolved at most once. Each get() builds a fresh Lazy, so
    // separate instances resolve it separately. The other four providers are called here, left to
    // right, before construction.
    return newInstance(authSuiteProvider.get(), deviceConfigJsDelegateProvider.get(), DoubleCheck.lazy(entityFlattenerFactoryProvider), appVersionProvider.get(), userProfileConfigProvider.get());
  }

  public static WebConfigJsDelegateFactoryImpl_Factory create(
      Provider<AuthSuite> authSuiteProvider,
      Provider<DeviceConfigJsDelegate> deviceConfigJsDelegateProvider,
      Provider<EntityFlattener.Factory> entityFlattenerFactoryProvider,
      Provider<AppVersionProvider> appVersionProvider,
      Provider<UserProfileConfig> userProfileConfigProvider) {
    return new WebConfigJsDelegateFactoryImpl_Factory(authSuiteProvider, deviceConfigJsDelegateProvider, entityFlattenerFactoryProvider, appVersionProvider, userProfileConfigProvider);
  }

  public static WebConfigJsDelegateFactoryImpl newInstance(AuthSuite authSuite,
      DeviceConfigJsDelegate deviceConfigJsDelegate, Lazy<EntityFlattener.Factory> entityFlattenerFactoryLazy,
      AppVersionProvider appVersionProvider, UserProfileConfig userProfileConfig) {
    return new WebConfigJsDelegateFactoryImpl(authSuite, deviceConfigJsDelegate, entityFlattenerFactoryLazy, appVersionProvider, userProfileConfig);
  }
}

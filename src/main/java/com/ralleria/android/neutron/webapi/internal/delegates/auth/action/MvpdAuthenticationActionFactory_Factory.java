/*
 * Supplies MvpdAuthenticationActionFactory objects for injection, built from an AuthSuite, a JS
 * executor, an Android UI component and an entity flattener factory. The constructor or create
 * keeps the four providers. On each call, get resolves all four and passes them through
 * newInstance to the object's constructor.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.auth.action;

import com.ralleria.android.auth.api.AuthSuite;
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent;
import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener;
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MvpdAuthenticationActionFactory_Factory implements Factory<MvpdAuthenticationActionFactory> {
  private final Provider<AuthSuite> authSuiteProvider;

  private final Provider<JsExecutor> jsExecutorProvider;

  /**
   * Resolved on each get like the other providers, so the UI component handed on is the one this
   * provider returns at that call.
   */
  private final Provider<AndroidUiComponent> uiComponentProvider;

  private final Provider<EntityFlattener.Factory> entityFlattenerFactoryProvider;

  public MvpdAuthenticationActionFactory_Factory(Provider<AuthSuite> authSuiteProvider,
      Provider<JsExecutor> jsExecutorProvider, Provider<AndroidUiComponent> uiComponentProvider,
      Provider<EntityFlattener.Factory> entityFlattenerFactoryProvider) {
    this.authSuiteProvider = authSuiteProvider;
    this.jsExecutorProvider = jsExecutorProvider;
    this.uiComponentProvider = uiComponentProvider;
    this.entityFlattenerFactoryProvider = entityFlattenerFactoryProvider;
  }

  @Override
  public MvpdAuthenticationActionFactory get() {
    // Four lookups per call in declaration order; if any provider throws, the call stops and no
    // object is returned.
    return newInstance(authSuiteProvider.get(), jsExecutorProvider.get(), uiComponentProvider.get(), entityFlattenerFactoryProvider.get());
  }

  public static MvpdAuthenticationActionFactory_Factory create(
      Provider<AuthSuite> authSuiteProvider, Provider<JsExecutor> jsExecutorProvider,
      Provider<AndroidUiComponent> uiComponentProvider,
      Provider<EntityFlattener.Factory> entityFlattenerFactoryProvider) {
    return new MvpdAuthenticationActionFactory_Factory(authSuiteProvider, jsExecutorProvider, uiComponentProvider, entityFlattenerFactoryProvider);
  }

  public static MvpdAuthenticationActionFactory newInstance(AuthSuite authSuite,
      JsExecutor jsExecutor, AndroidUiComponent uiComponent,
      EntityFlattener.Factory entityFlattenerFactory) {
    return new MvpdAuthenticationActionFactory(authSuite, jsExecutor, uiComponent, entityFlattenerFactory);
  }
}

/*
 * Supplies GetAccessTokenAction instances for injection from an AuthSuite provider and a JS
 * executor provider. get resolves both and forwards them to newInstance.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.auth.action;

import com.ralleria.android.auth.api.AuthSuite;
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAccessTokenAction_Factory implements Factory<GetAccessTokenAction> {
  private final Provider<AuthSuite> authSuiteProvider;

  private final Provider<JsExecutor> jsExecutorProvider;

  public GetAccessTokenAction_Factory(Provider<AuthSuite> authSuiteProvider,
      Provider<JsExecutor> jsExecutorProvider) {
    this.authSuiteProvider = authSuiteProvider;
    this.jsExecutorProvider = jsExecutorProvider;
  }

  @Override
  public GetAccessTokenAction get() {
    // AuthSuite is resolved before the JS executor, and both are resolved again on every call, so
    // each call yields a newly constructed action.
    return newInstance(authSuiteProvider.get(), jsExecutorProvider.get());
  }

  public static GetAccessTokenAction_Factory create(Provider<AuthSuite> authSuiteProvider,
      Provider<JsExecutor> jsExecutorProvider) {
    return new GetAccessTokenAction_Factory(authSuiteProvider, jsExecutorProvider);
  }

  public static GetAccessTokenAction newInstance(AuthSuite authSuite, JsExecutor jsExecutor) {
    return new GetAccessTokenAction(authSuite, jsExecutor);
  }
}

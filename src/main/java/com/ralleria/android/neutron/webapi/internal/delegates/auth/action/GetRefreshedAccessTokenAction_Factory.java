/*
 * Supplies GetRefreshedAccessTokenAction instances and takes the same two dependencies as the
 * plain access token factory: an AuthSuite and a JS executor, each behind a provider that get
 * resolves on every call.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.auth.action;

import com.ralleria.android.auth.api.AuthSuite;
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRefreshedAccessTokenAction_Factory implements Factory<GetRefreshedAccessTokenAction> {
  private final Provider<AuthSuite> authSuiteProvider;

  private final Provider<JsExecutor> jsExecutorProvider;

  public GetRefreshedAccessTokenAction_Factory(Provider<AuthSuite> authSuiteProvider,
      Provider<JsExecutor> jsExecutorProvider) {
    this.authSuiteProvider = authSuiteProvider;
    this.jsExecutorProvider = jsExecutorProvider;
  }

  @Override
  public GetRefreshedAccessTokenAction get() {
    return newInstance(authSuiteProvider.get(), jsExecutorProvider.get());
  }

  /**
   * Static equivalent of the constructor; it only wraps the two providers and resolves nothing
   * until get runs.
   */
  public static GetRefreshedAccessTokenAction_Factory create(Provider<AuthSuite> authSuiteProvider,
      Provider<JsExecutor> jsExecutorProvider) {
    return new GetRefreshedAccessTokenAction_Factory(authSuiteProvider, jsExecutorProvider);
  }

  public static GetRefreshedAccessTokenAction newInstance(AuthSuite authSuite,
      JsExecutor jsExecutor) {
    return new GetRefreshedAccessTokenAction(authSuite, jsExecutor);
  }
}

/*
 * Supplies IsAuthorizedAction instances for injection from a JS executor provider and an
 * AuthCheckUseCase provider. get resolves both and hands them to newInstance.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.auth.action;

import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCase;
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsAuthorizedAction_Factory implements Factory<IsAuthorizedAction> {
  private final Provider<JsExecutor> jsExecutorProvider;

  private final Provider<AuthCheckUseCase> authCheckUseCaseProvider;

  public IsAuthorizedAction_Factory(Provider<JsExecutor> jsExecutorProvider,
      Provider<AuthCheckUseCase> authCheckUseCaseProvider) {
    this.jsExecutorProvider = jsExecutorProvider;
    this.authCheckUseCaseProvider = authCheckUseCaseProvider;
  }

  @Override
  public IsAuthorizedAction get() {
    // Both providers are called on each get, so every call returns a new action built from
    // whatever the providers yield at that time.
    return newInstance(jsExecutorProvider.get(), authCheckUseCaseProvider.get());
  }

  public static IsAuthorizedAction_Factory create(Provider<JsExecutor> jsExecutorProvider,
      Provider<AuthCheckUseCase> authCheckUseCaseProvider) {
    return new IsAuthorizedAction_Factory(jsExecutorProvider, authCheckUseCaseProvider);
  }

  public static IsAuthorizedAction newInstance(JsExecutor jsExecutor,
      AuthCheckUseCase authCheckUseCase) {
    return new IsAuthorizedAction(jsExecutor, authCheckUseCase);
  }
}

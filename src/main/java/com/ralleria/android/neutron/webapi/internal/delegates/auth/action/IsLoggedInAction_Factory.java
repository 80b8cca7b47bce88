/*
 * Supplies IsLoggedInAction instances for injection and takes the same two dependency types as the
 * authorization check factory: a JS executor and an AuthCheckUseCase.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.auth.action;

import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCase;
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsLoggedInAction_Factory implements Factory<IsLoggedInAction> {
  private final Provider<JsExecutor> jsExecutorProvider;

  private final Provider<AuthCheckUseCase> authCheckUseCaseProvider;

  public IsLoggedInAction_Factory(Provider<JsExecutor> jsExecutorProvider,
      Provider<AuthCheckUseCase> authCheckUseCaseProvider) {
    this.jsExecutorProvider = jsExecutorProvider;
    this.authCheckUseCaseProvider = authCheckUseCaseProvider;
  }

  @Override
  public IsLoggedInAction get() {
    // The JS executor is resolved first, then the use case; the two are re-resolved on every call.
    return newInstance(jsExecutorProvider.get(), authCheckUseCaseProvider.get());
  }

  public static IsLoggedInAction_Factory create(Provider<JsExecutor> jsExecutorProvider,
      Provider<AuthCheckUseCase> authCheckUseCaseProvider) {
    return new IsLoggedInAction_Factory(jsExecutorProvider, authCheckUseCaseProvider);
  }

  public static IsLoggedInAction newInstance(JsExecutor jsExecutor,
      AuthCheckUseCase authCheckUseCase) {
    return new IsLoggedInAction(jsExecutor, authCheckUseCase);
  }
}

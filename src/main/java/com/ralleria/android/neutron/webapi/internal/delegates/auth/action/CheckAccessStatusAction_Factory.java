/*
 * Supplies CheckAccessStatusAction instances for injection by pairing a JS executor with a content
 * access status use case. get fetches one value from each stored provider and passes both to
 * newInstance, which calls the action's constructor.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.auth.action;

import com.ralleria.android.neutron.auth.usecase.check.ContentAccessStatusUseCase;
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckAccessStatusAction_Factory implements Factory<CheckAccessStatusAction> {
  private final Provider<JsExecutor> jsExecutorProvider;

  private final Provider<ContentAccessStatusUseCase> contentAccessStatusUseCaseProvider;

  public CheckAccessStatusAction_Factory(Provider<JsExecutor> jsExecutorProvider,
      Provider<ContentAccessStatusUseCase> contentAccessStatusUseCaseProvider) {
    this.jsExecutorProvider = jsExecutorProvider;
    this.contentAccessStatusUseCaseProvider = contentAccessStatusUseCaseProvider;
  }

  @Override
  public CheckAccessStatusAction get() {
    // Both providers are asked again on each call, so each call returns a separately constructed
    // action.
    return newInstance(jsExecutorProvider.get(), contentAccessStatusUseCaseProvider.get());
  }

  public static CheckAccessStatusAction_Factory create(Provider<JsExecutor> jsExecutorProvider,
      Provider<ContentAccessStatusUseCase> contentAccessStatusUseCaseProvider) {
    return new CheckAccessStatusAction_Factory(jsExecutorProvider, contentAccessStatusUseCaseProvider);
  }

  /**
   * Builds the action from values already in hand, skipping the providers entirely.
   */
  public static CheckAccessStatusAction newInstance(JsExecutor jsExecutor,
      ContentAccessStatusUseCase contentAccessStatusUseCase) {
    return new CheckAccessStatusAction(jsExecutor, contentAccessStatusUseCase);
  }
}

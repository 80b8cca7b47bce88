/*
 * Builds a CanUnsubscribeAction for injection from an AuthSuite and a JsExecutor, each taken from
 * its own Provider. The work is done by WebApiInternalProviderModule.provideCanUnsubscribeAction.
 * Control runs from get() to the static provideCanUnsubscribeAction to the module method, and a
 * null result is rejected before it leaves this class.
 */
package com.ralleria.android.neutron.webapi.internal.dagger;

import com.ralleria.android.auth.api.AuthSuite;
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.CanUnsubscribeAction;
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebApiInternalProviderModule_ProvideCanUnsubscribeActionFactory implements Factory<CanUnsubscribeAction> {
  private final WebApiInternalProviderModule module;

  private final Provider<AuthSuite> authSuiteProvider;

  private final Provider<JsExecutor> jsExecutorProvider;

  public WebApiInternalProviderModule_ProvideCanUnsubscribeActionFactory(
      WebApiInternalProviderModule module, Provider<AuthSuite> authSuiteProvider,
      Provider<JsExecutor> jsExecutorProvider) {
    this.module = module;
    this.authSuiteProvider = authSuiteProvider;
    this.jsExecutorProvider = jsExecutorProvider;
  }

  @Override
  public CanUnsubscribeAction get() {
    // The AuthSuite is fetched before the JsExecutor because Java evaluates arguments left to
    // right; both are looked up afresh on every get().
    return provideCanUnsubscribeAction(module, authSuiteProvider.get(), jsExecutorProvider.get());
  }

  public static WebApiInternalProviderModule_ProvideCanUnsubscribeActionFactory create(
      WebApiInternalProviderModule module, Provider<AuthSuite> authSuiteProvider,
      Provider<JsExecutor> jsExecutorProvider) {
    // Equivalent to the constructor: the module and both Providers are stored exactly as passed.
    return new WebApiInternalProviderModule_ProvideCanUnsubscribeActionFactory(module, authSuiteProvider, jsExecutorProvider);
  }

  public static CanUnsubscribeAction provideCanUnsubscribeAction(
      WebApiInternalProviderModule instance, AuthSuite authSuite, JsExecutor jsExecutor) {
    // A null from the module method becomes a NullPointerException carrying this message rather
    // than a null CanUnsubscribeAction.
    return Preconditions.checkNotNull(instance.provideCanUnsubscribeAction(authSuite, jsExecutor), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the ErrorViewModelDelegate for the auth view-model scope. Each get call asks the
 * NetworkErrorViewModelDelegateFactory provider for a dependency and passes it, with the held
 * module, to the module's provideAnyErrorModelViewModelDelegate method. The static create and
 * provideAnyErrorModelViewModelDelegate methods let callers build this factory, or call the module
 * directly with a ready dependency, without going through get.
 */
package com.ralleria.android.neutron.auth.ui.internal.dagger;

import com.ralleria.android.neutron.auth.ui.internal.error.NetworkErrorViewModelDelegateFactory;
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthViewModelScopeModule_ProvideAnyErrorModelViewModelDelegateFactory implements Factory<ErrorViewModelDelegate> {
  private final AuthViewModelScopeModule module;

  private final Provider<NetworkErrorViewModelDelegateFactory> networkErrorViewModelDelegateFactoryProvider;

  public AuthViewModelScopeModule_ProvideAnyErrorModelViewModelDelegateFactory(
      AuthViewModelScopeModule module,
      Provider<NetworkErrorViewModelDelegateFactory> networkErrorViewModelDelegateFactoryProvider) {
    this.module = module;
    this.networkErrorViewModelDelegateFactoryProvider = networkErrorViewModelDelegateFactoryProvider;
  }

  @Override
  public ErrorViewModelDelegate get() {
    // The dependency is fetched anew on every call, so whether delegates share one network error
    // factory depends on how that provider is scoped.
    return provideAnyErrorModelViewModelDelegate(module, networkErrorViewModelDelegateFactoryProvider.get());
  }

  public static AuthViewModelScopeModule_ProvideAnyErrorModelViewModelDelegateFactory create(
      AuthViewModelScopeModule module,
      Provider<NetworkErrorViewModelDelegateFactory> networkErrorViewModelDelegateFactoryProvider) {
    return new AuthViewModelScopeModule_ProvideAnyErrorModelViewModelDelegateFactory(module, networkErrorViewModelDelegateFactoryProvider);
  }

  public static ErrorViewModelDelegate provideAnyErrorModelViewModelDelegate(
      AuthViewModelScopeModule instance, NetworkErrorViewModelDelegateFactory errorViewModelDelegateFactory) {
    // If the module returns null, this throws a NullPointerException with the given message, so
    // anything injected with this delegate never receives null.
    return Preconditions.checkNotNull(instance.provideAnyErrorModelViewModelDelegate(errorViewModelDelegateFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Obtains a SuccessfulAuthMessageViewModel from NogginMainActivityProviderModule, passing it a
 * SuccessfulAuthMessageViewModelFactory read from its provider on each get(). The other factories
 * shown here wrap the module call in a null check, but this one adds none. Whatever the module
 * returns, null included, goes straight to the caller.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel;
import com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NogginMainActivityProviderModule_ProvideSuccessfulAuthMessageViewModelFactory implements Factory<SuccessfulAuthMessageViewModel> {
  private final NogginMainActivityProviderModule module;

  private final Provider<SuccessfulAuthMessageViewModelFactory> factoryProvider;

  public NogginMainActivityProviderModule_ProvideSuccessfulAuthMessageViewModelFactory(
      NogginMainActivityProviderModule module,
      Provider<SuccessfulAuthMessageViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SuccessfulAuthMessageViewModel get() {
    // The factory provider is resolved on every call and the view model is not kept, so this class
    // shares no instance between calls.
    return provideSuccessfulAuthMessageViewModel(module, factoryProvider.get());
  }

  public static NogginMainActivityProviderModule_ProvideSuccessfulAuthMessageViewModelFactory create(
      NogginMainActivityProviderModule module,
      Provider<SuccessfulAuthMessageViewModelFactory> factoryProvider) {
    return new NogginMainActivityProviderModule_ProvideSuccessfulAuthMessageViewModelFactory(module, factoryProvider);
  }

  public static SuccessfulAuthMessageViewModel provideSuccessfulAuthMessageViewModel(
      NogginMainActivityProviderModule instance, SuccessfulAuthMessageViewModelFactory factory) {
    // Returned as is, so callers of get() must handle a null view model if the module produces
    // one.
    return instance.provideSuccessfulAuthMessageViewModel(factory);
  }
}

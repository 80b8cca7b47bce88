/*
 * Supplies a SuccessfulAuthMessageViewModel by passing a SuccessfulAuthMessageViewModelFactory,
 * taken from its provider on each get() call, to the module's provideSuccessfulSignInViewModel
 * method.
 */
package com.ralleria.android.neutron.player.dagger;

import com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel;
import com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoActivityProviderModule_ProvideSuccessfulSignInViewModelFactory implements Factory<SuccessfulAuthMessageViewModel> {
  private final VideoActivityProviderModule module;

  private final Provider<SuccessfulAuthMessageViewModelFactory> factoryProvider;

  /**
   * Keeps the factory provider unresolved, so building this object creates no view model factory;
   * the provider is called only when get() runs.
   */
  public VideoActivityProviderModule_ProvideSuccessfulSignInViewModelFactory(
      VideoActivityProviderModule module,
      Provider<SuccessfulAuthMessageViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SuccessfulAuthMessageViewModel get() {
    return provideSuccessfulSignInViewModel(module, factoryProvider.get());
  }

  public static VideoActivityProviderModule_ProvideSuccessfulSignInViewModelFactory create(
      VideoActivityProviderModule module,
      Provider<SuccessfulAuthMessageViewModelFactory> factoryProvider) {
    return new VideoActivityProviderModule_ProvideSuccessfulSignInViewModelFactory(module, factoryProvider);
  }

  /**
   * Returns the module's result without a null check, so whatever the module yields, null
   * included, reaches the caller of get() unchanged.
   */
  public static SuccessfulAuthMessageViewModel provideSuccessfulSignInViewModel(
      VideoActivityProviderModule instance, SuccessfulAuthMessageViewModelFactory factory) {
    return instance.provideSuccessfulSignInViewModel(factory);
  }
}

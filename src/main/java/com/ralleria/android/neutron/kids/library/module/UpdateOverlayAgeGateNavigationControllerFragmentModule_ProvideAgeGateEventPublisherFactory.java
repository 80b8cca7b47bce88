/*
 * Supplies an AgeGateEventPublisher for the update-overlay age-gate fragment: get() takes an
 * AgeGateEventPublisherFactory and the fragment from their providers and passes both, with the
 * module, to the module's provideAgeGateEventPublisher, which builds the publisher. The static
 * provideAgeGateEventPublisher can be called directly with values already in hand, skipping the
 * providers.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.kids.library.internal.update.UpdateOverlayAgeGateNavigationControllerFragment;
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateEventPublisher;
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateEventPublisherFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateOverlayAgeGateNavigationControllerFragmentModule_ProvideAgeGateEventPublisherFactory implements Factory<AgeGateEventPublisher> {
  private final UpdateOverlayAgeGateNavigationControllerFragmentModule module;

  private final Provider<AgeGateEventPublisherFactory> factoryProvider;

  private final Provider<UpdateOverlayAgeGateNavigationControllerFragment> fragmentProvider;

  public UpdateOverlayAgeGateNavigationControllerFragmentModule_ProvideAgeGateEventPublisherFactory(
      UpdateOverlayAgeGateNavigationControllerFragmentModule module,
      Provider<AgeGateEventPublisherFactory> factoryProvider,
      Provider<UpdateOverlayAgeGateNavigationControllerFragment> fragmentProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AgeGateEventPublisher get() {
    // The factory is resolved before the fragment, and both are fetched again on every call, so
    // this class adds no caching of its own.
    return provideAgeGateEventPublisher(module, factoryProvider.get(), fragmentProvider.get());
  }

  public static UpdateOverlayAgeGateNavigationControllerFragmentModule_ProvideAgeGateEventPublisherFactory create(
      UpdateOverlayAgeGateNavigationControllerFragmentModule module,
      Provider<AgeGateEventPublisherFactory> factoryProvider,
      Provider<UpdateOverlayAgeGateNavigationControllerFragment> fragmentProvider) {
    // This only creates a wrapper, and none of the providers is touched until get() runs.
    return new UpdateOverlayAgeGateNavigationControllerFragmentModule_ProvideAgeGateEventPublisherFactory(module, factoryProvider, fragmentProvider);
  }

  public static AgeGateEventPublisher provideAgeGateEventPublisher(
      UpdateOverlayAgeGateNavigationControllerFragmentModule instance,
      AgeGateEventPublisherFactory factory, UpdateOverlayAgeGateNavigationControllerFragment fragment) {
    // A null publisher is rejected with NullPointerException and this message, because the binding
    // is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideAgeGateEventPublisher(factory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}

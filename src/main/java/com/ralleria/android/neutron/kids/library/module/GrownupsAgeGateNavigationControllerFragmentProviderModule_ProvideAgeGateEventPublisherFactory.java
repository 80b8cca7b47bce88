/*
 * Provides an AgeGateEventPublisher for Dagger by passing an AgeGateEventPublisherFactory and the
 * grown-ups age-gate fragment to provideAgeGateEventPublisher on the stored module. Both inputs
 * are taken from their providers each time get runs, and a null result throws instead of being
 * injected.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.kids.library.internal.grownups.GrownupsAgeGateNavigationControllerFragment;
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateEventPublisher;
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateEventPublisherFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GrownupsAgeGateNavigationControllerFragmentProviderModule_ProvideAgeGateEventPublisherFactory implements Factory<AgeGateEventPublisher> {
  private final GrownupsAgeGateNavigationControllerFragmentProviderModule module;

  private final Provider<AgeGateEventPublisherFactory> factoryProvider;

  /**
   * Supplies the fragment the publisher is built for; it is fetched on each call, so whatever
   * fragment the provider yields at that moment is used.
   */
  private final Provider<GrownupsAgeGateNavigationControllerFragment> fragmentAgeGateProvider;

  public GrownupsAgeGateNavigationControllerFragmentProviderModule_ProvideAgeGateEventPublisherFactory(
      GrownupsAgeGateNavigationControllerFragmentProviderModule module,
      Provider<AgeGateEventPublisherFactory> factoryProvider,
      Provider<GrownupsAgeGateNavigationControllerFragment> fragmentAgeGateProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.fragmentAgeGateProvider = fragmentAgeGateProvider;
  }

  @Override
  public AgeGateEventPublisher get() {
    // Delegates to the static helper, so direct callers and Dagger share one null-checked path.
    return provideAgeGateEventPublisher(module, factoryProvider.get(), fragmentAgeGateProvider.get());
  }

  public static GrownupsAgeGateNavigationControllerFragmentProviderModule_ProvideAgeGateEventPublisherFactory create(
      GrownupsAgeGateNavigationControllerFragmentProviderModule module,
      Provider<AgeGateEventPublisherFactory> factoryProvider,
      Provider<GrownupsAgeGateNavigationControllerFragment> fragmentAgeGateProvider) {
    return new GrownupsAgeGateNavigationControllerFragmentProviderModule_ProvideAgeGateEventPublisherFactory(module, factoryProvider, fragmentAgeGateProvider);
  }

  public static AgeGateEventPublisher provideAgeGateEventPublisher(
      GrownupsAgeGateNavigationControllerFragmentProviderModule instance,
      AgeGateEventPublisherFactory factory,
      GrownupsAgeGateNavigationControllerFragment fragment) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null.
    return Preconditions.checkNotNull(instance.provideAgeGateEventPublisher(factory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}

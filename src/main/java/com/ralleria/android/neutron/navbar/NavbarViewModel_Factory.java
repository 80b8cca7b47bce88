/*
 * Supplies NavbarViewModel instances through Dagger and stores four Providers, one for each
 * constructor argument. get() resolves them in constructor order: property-picked controller,
 * paged property list, auth-check state publisher, container availability resolver. Because they
 * are resolved on every call, repeated calls produce separate view models unless something
 * upstream caches the result. create() and newInstance() offer the same construction path, with
 * and without providers.
 */
package com.ralleria.android.neutron.navbar;

import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoSharedStatePublisher;
import com.ralleria.android.neutron.navbar.internal.properties.OnPropertyItemPickedController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavbarViewModel_Factory implements Factory<NavbarViewModel> {
  private final Provider<OnPropertyItemPickedController> onPropertyItemPickedControllerProvider;

  /**
   * Supplies the paged property list, of the same PropertyItemPagedList type that
   * PropertyItemPagedList_Factory builds from a PropertyItemDataSource.
   */
  private final Provider<PropertyItemPagedList> propertyItemsProvider;

  private final Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoSharedStatePublisherProvider;

  private final Provider<ContainerAvailabilityResolver> containerAvailabilityResolverProvider;

  public NavbarViewModel_Factory(
      Provider<OnPropertyItemPickedController> onPropertyItemPickedControllerProvider,
      Provider<PropertyItemPagedList> propertyItemsProvider,
      Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoSharedStatePublisherProvider,
      Provider<ContainerAvailabilityResolver> containerAvailabilityResolverProvider) {
    this.onPropertyItemPickedControllerProvider = onPropertyItemPickedControllerProvider;
    this.propertyItemsProvider = propertyItemsProvider;
    this.authCheckInfoSharedStatePublisherProvider = authCheckInfoSharedStatePublisherProvider;
    this.containerAvailabilityResolverProvider = containerAvailabilityResolverProvider;
  }

  @Override
  public NavbarViewModel get() {
    // Every call constructs a new NavbarViewModel, so any reuse or scoping has to come from the
    // caller or from how the providers are bound.
    return new NavbarViewModel(onPropertyItemPickedControllerProvider.get(), propertyItemsProvider.get(), authCheckInfoSharedStatePublisherProvider.get(), containerAvailabilityResolverProvider.get());
  }

  public static NavbarViewModel_Factory create(
      Provider<OnPropertyItemPickedController> onPropertyItemPickedControllerProvider,
      Provider<PropertyItemPagedList> propertyItemsProvider,
      Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoSharedStatePublisherProvider,
      Provider<ContainerAvailabilityResolver> containerAvailabilityResolverProvider) {
    return new NavbarViewModel_Factory(onPropertyItemPickedControllerProvider, propertyItemsProvider, authCheckInfoSharedStatePublisherProvider, containerAvailabilityResolverProvider);
  }

  /**
   * Direct constructor path that takes already-resolved dependencies and involves no Provider
   * lookups.
   */
  public static NavbarViewModel newInstance(
      OnPropertyItemPickedController onPropertyItemPickedController,
      PropertyItemPagedList propertyItems,
      AuthCheckInfoSharedStatePublisher authCheckInfoSharedStatePublisher,
      ContainerAvailabilityResolver containerAvailabilityResolver) {
    return new NavbarViewModel(onPropertyItemPickedController, propertyItems, authCheckInfoSharedStatePublisher, containerAvailabilityResolver);
  }
}

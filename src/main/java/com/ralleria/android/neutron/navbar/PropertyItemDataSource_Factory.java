/*
 * Builds PropertyItemDataSource objects from a single FetchNavigationItemsUseCase provider and
 * resolves the use case only when get() runs; newInstance() takes the use case directly.
 */
package com.ralleria.android.neutron.navbar;

import com.ralleria.android.neutron.navbar.internal.usecases.FetchNavigationItemsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertyItemDataSource_Factory implements Factory<PropertyItemDataSource> {
  private final Provider<FetchNavigationItemsUseCase> useCaseProvider;

  public PropertyItemDataSource_Factory(Provider<FetchNavigationItemsUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PropertyItemDataSource get() {
    // The use case is taken from the provider at this call, so each data source gets whatever the
    // provider returns now.
    return new PropertyItemDataSource(useCaseProvider.get());
  }

  public static PropertyItemDataSource_Factory create(
      Provider<FetchNavigationItemsUseCase> useCaseProvider) {
    return new PropertyItemDataSource_Factory(useCaseProvider);
  }

  public static PropertyItemDataSource newInstance(FetchNavigationItemsUseCase useCase) {
    return new PropertyItemDataSource(useCase);
  }
}

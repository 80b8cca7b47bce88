/*
 * Supplies CustomerSupport straight from KidsLibraryProviderModule.providesCustomerSupport with no
 * injected inputs, so the factory holds only the module instance.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.customerservice.integrationapi.CustomerSupport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KidsLibraryProviderModule_ProvidesCustomerSupportFactory implements Factory<CustomerSupport> {
  private final KidsLibraryProviderModule module;

  public KidsLibraryProviderModule_ProvidesCustomerSupportFactory(KidsLibraryProviderModule module) {
    this.module = module;
  }

  @Override
  public CustomerSupport get() {
    return providesCustomerSupport(module);
  }

  public static KidsLibraryProviderModule_ProvidesCustomerSupportFactory create(
      KidsLibraryProviderModule module) {
    return new KidsLibraryProviderModule_ProvidesCustomerSupportFactory(module);
  }

  public static CustomerSupport providesCustomerSupport(KidsLibraryProviderModule module) {
    // Preconditions.checkNotNull returns the module's value when present and throws
    // NullPointerException with this message when the module returns null; no instance is cached,
    // so each get() calls the module again.
    return Preconditions.checkNotNull(module.providesCustomerSupport(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

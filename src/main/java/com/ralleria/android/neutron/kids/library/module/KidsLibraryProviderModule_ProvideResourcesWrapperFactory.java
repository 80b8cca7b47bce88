/*
 * Builds a ResourcesWrapper from the Application. get() takes the Application from contextProvider
 * and hands it to the module's provideResourcesWrapper through the static helper. The provider is
 * typed Application even though it is named context, and the module method receives it as an
 * Application.
 */
package com.ralleria.android.neutron.kids.library.module;

import android.app.Application;

import com.ralleria.android.neutron.commons.ResourcesWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KidsLibraryProviderModule_ProvideResourcesWrapperFactory implements Factory<ResourcesWrapper> {
  private final KidsLibraryProviderModule module;

  private final Provider<Application> contextProvider;

  public KidsLibraryProviderModule_ProvideResourcesWrapperFactory(
      KidsLibraryProviderModule module, Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The Application is fetched on each call, and nothing is cached in this factory.
   */
  @Override
  public ResourcesWrapper get() {
    return provideResourcesWrapper(module, contextProvider.get());
  }

  public static KidsLibraryProviderModule_ProvideResourcesWrapperFactory create(
      KidsLibraryProviderModule module, Provider<Application> contextProvider) {
    return new KidsLibraryProviderModule_ProvideResourcesWrapperFactory(module, contextProvider);
  }

  public static ResourcesWrapper provideResourcesWrapper(KidsLibraryProviderModule instance,
      Application context) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideResourcesWrapper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

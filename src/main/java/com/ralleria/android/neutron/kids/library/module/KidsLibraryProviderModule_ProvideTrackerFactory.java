/*
 * Supplies the Tracker binding by asking a NeutronTracker Provider for its value and passing it to
 * KidsLibraryProviderModule.provideTracker. get() resolves the dependency and delegates to the
 * static provideTracker, which rejects a null module result with a NullPointerException carrying
 * the message shown.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.reporting.management.integrationapi.NeutronTracker;
import com.quadafen.playplex.reporting.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KidsLibraryProviderModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final KidsLibraryProviderModule module;

  private final Provider<NeutronTracker> neutronTrackerProvider;

  public KidsLibraryProviderModule_ProvideTrackerFactory(KidsLibraryProviderModule module,
      Provider<NeutronTracker> neutronTrackerProvider) {
    this.module = module;
    this.neutronTrackerProvider = neutronTrackerProvider;
  }

  @Override
  public Tracker get() {
    return provideTracker(module, neutronTrackerProvider.get());
  }

  public static KidsLibraryProviderModule_ProvideTrackerFactory create(KidsLibraryProviderModule module,
      Provider<NeutronTracker> neutronTrackerProvider) {
    return new KidsLibraryProviderModule_ProvideTrackerFactory(module, neutronTrackerProvider);
  }

  /**
   * Callers that already hold a NeutronTracker can use this static method directly; the result is
   * the module's value, unchanged unless it is null.
   */
  public static Tracker provideTracker(KidsLibraryProviderModule module,
      NeutronTracker neutronTracker) {
    return Preconditions.checkNotNull(module.provideTracker(neutronTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory for PromotedOverlayViewModel_AssistedFactory. It holds three providers and passes
 * the providers themselves, not their values, into each new assisted factory. Nothing is fetched
 * here; PavFilesManager, PromotedOverlayReporter and PromotedContentRepository are fetched only
 * later, when the assisted factory's create runs for a PromotedContent.
 */
package com.ralleria.android.neutron.promoted.overlay.internal;

import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager;
import com.ralleria.android.neutron.promoted.overlay.internal.reporting.PromotedOverlayReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotedOverlayViewModel_AssistedFactory_Factory implements Factory<PromotedOverlayViewModel_AssistedFactory> {
  private final Provider<PavFilesManager> pavFilesManagerProvider;

  private final Provider<PromotedOverlayReporter> promotedOverlayReporterProvider;

  private final Provider<PromotedContentRepository> promotedContentRepositoryProvider;

  public PromotedOverlayViewModel_AssistedFactory_Factory(
      Provider<PavFilesManager> pavFilesManagerProvider,
      Provider<PromotedOverlayReporter> promotedOverlayReporterProvider,
      Provider<PromotedContentRepository> promotedContentRepositoryProvider) {
    this.pavFilesManagerProvider = pavFilesManagerProvider;
    this.promotedOverlayReporterProvider = promotedOverlayReporterProvider;
    this.promotedContentRepositoryProvider = promotedContentRepositoryProvider;
  }

  /**
   * Each get builds a new assisted factory, but they all share the same three providers, so every
   * one of them sees the same dependency scoping.
   */
  @Override
  public PromotedOverlayViewModel_AssistedFactory get() {
    return newInstance(pavFilesManagerProvider, promotedOverlayReporterProvider, promotedContentRepositoryProvider);
  }

  public static PromotedOverlayViewModel_AssistedFactory_Factory create(
      Provider<PavFilesManager> pavFilesManagerProvider,
      Provider<PromotedOverlayReporter> promotedOverlayReporterProvider,
      Provider<PromotedContentRepository> promotedContentRepositoryProvider) {
    return new PromotedOverlayViewModel_AssistedFactory_Factory(pavFilesManagerProvider, promotedOverlayReporterProvider, promotedContentRepositoryProvider);
  }

  /**
   * Takes the three providers in the order files manager, reporter, repository and forwards them
   * unchanged to the assisted factory's constructor.
   */
  public static PromotedOverlayViewModel_AssistedFactory newInstance(
      Provider<PavFilesManager> pavFilesManagerProvider,
      Provider<PromotedOverlayReporter> promotedOverlayReporterProvider,
      Provider<PromotedContentRepository> promotedContentRepositoryProvider) {
    return new PromotedOverlayViewModel_AssistedFactory(pavFilesManagerProvider, promotedOverlayReporterProvider, promotedContentRepositoryProvider);
  }
}

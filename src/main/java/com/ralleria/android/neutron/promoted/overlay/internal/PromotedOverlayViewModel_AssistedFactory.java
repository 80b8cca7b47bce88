/*
 * Implements PromotedOverlayViewModel.Factory by combining a PromotedContent supplied at creation
 * time with three injected dependencies. It stores providers rather than instances, so each create
 * call fetches PavFilesManager, PromotedOverlayReporter and PromotedContentRepository again and
 * passes them, together with the content, to the view model constructor.
 */
package com.ralleria.android.neutron.promoted.overlay.internal;

import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager;
import com.ralleria.android.neutron.promoted.overlay.internal.reporting.PromotedOverlayReporter;
import com.quadafen.playplex.domain.model.PromotedContent;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PromotedOverlayViewModel_AssistedFactory implements PromotedOverlayViewModel.Factory {
  private final Provider<PavFilesManager> pavFilesManager;

  private final Provider<PromotedOverlayReporter> promotedOverlayReporter;

  private final Provider<PromotedContentRepository> promotedContentRepository;

  @Inject
  public PromotedOverlayViewModel_AssistedFactory(Provider<PavFilesManager> pavFilesManager,
      Provider<PromotedOverlayReporter> promotedOverlayReporter,
      Provider<PromotedContentRepository> promotedContentRepository) {
    this.pavFilesManager = pavFilesManager;
    this.promotedOverlayReporter = promotedOverlayReporter;
    this.promotedContentRepository = promotedContentRepository;
  }

  /**
   * The content argument goes first, matching the constructor order, and a null content is passed
   * through without a check.
   */
  @Override
  public PromotedOverlayViewModel create(PromotedContent promotedContent) {
    return new PromotedOverlayViewModel(promotedContent, pavFilesManager.get(), promotedOverlayReporter.get(), promotedContentRepository.get());
  }
}

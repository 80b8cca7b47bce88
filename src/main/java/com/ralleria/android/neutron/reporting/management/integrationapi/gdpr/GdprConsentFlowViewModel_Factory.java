/*
 * Creates GdprConsentFlowViewModel from a GdprConsentFlowRepository supplied by the stored
 * provider; each get fetches a repository and passes it to newInstance, which calls the
 * constructor.
 */
package com.ralleria.android.neutron.reporting.management.integrationapi.gdpr;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprConsentFlowViewModel_Factory implements Factory<GdprConsentFlowViewModel> {
  private final Provider<GdprConsentFlowRepository> gdprConsentFlowRepositoryProvider;

  public GdprConsentFlowViewModel_Factory(
      Provider<GdprConsentFlowRepository> gdprConsentFlowRepositoryProvider) {
    this.gdprConsentFlowRepositoryProvider = gdprConsentFlowRepositoryProvider;
  }

  @Override
  public GdprConsentFlowViewModel get() {
    // Whether view models share a repository depends on the provider;
    // GdprConsentFlowRepository_Factory itself yields a new repository per call.
    return newInstance(gdprConsentFlowRepositoryProvider.get());
  }

  public static GdprConsentFlowViewModel_Factory create(
      Provider<GdprConsentFlowRepository> gdprConsentFlowRepositoryProvider) {
    return new GdprConsentFlowViewModel_Factory(gdprConsentFlowRepositoryProvider);
  }

  public static GdprConsentFlowViewModel newInstance(
      GdprConsentFlowRepository gdprConsentFlowRepository) {
    return new GdprConsentFlowViewModel(gdprConsentFlowRepository);
  }
}

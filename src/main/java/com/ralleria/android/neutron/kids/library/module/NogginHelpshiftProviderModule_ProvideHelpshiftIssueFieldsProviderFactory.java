/*
 * Supplies a NogginHelpshiftIssueFieldsProvider by reading a GeoCountryCode, a
 * GetSubscriberInfoUseCase and a GetDownloadedPavsCountUseCase from their providers and handing
 * all three to NogginHelpshiftProviderModule. The instance get() and the static
 * provideHelpshiftIssueFieldsProvider share one path. get() resolves the providers, then the
 * static method calls the module and rejects a null result. Nothing is cached, so every get() goes
 * through the module again.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.helpshift.internal.usecase.GetSubscriberInfoUseCase;
import com.ralleria.android.neutron.kids.library.internal.helpshift.NogginHelpshiftIssueFieldsProvider;
import com.ralleria.android.neutron.modulesapi.downloadmanager.GetDownloadedPavsCountUseCase;
import com.quadafen.playplex.domain.model.GeoCountryCode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NogginHelpshiftProviderModule_ProvideHelpshiftIssueFieldsProviderFactory implements Factory<NogginHelpshiftIssueFieldsProvider> {
  private final NogginHelpshiftProviderModule module;

  private final Provider<GeoCountryCode> geoCountryCodeProvider;

  private final Provider<GetSubscriberInfoUseCase> getSubscriberInfoUseCaseProvider;

  private final Provider<GetDownloadedPavsCountUseCase> getDownloadedPavsCountUseCaseProvider;

  /**
   * Only stores the module and the three providers; none of the providers is read until get()
   * runs.
   */
  public NogginHelpshiftProviderModule_ProvideHelpshiftIssueFieldsProviderFactory(
      NogginHelpshiftProviderModule module, Provider<GeoCountryCode> geoCountryCodeProvider,
      Provider<GetSubscriberInfoUseCase> getSubscriberInfoUseCaseProvider,
      Provider<GetDownloadedPavsCountUseCase> getDownloadedPavsCountUseCaseProvider) {
    this.module = module;
    this.geoCountryCodeProvider = geoCountryCodeProvider;
    this.getSubscriberInfoUseCaseProvider = getSubscriberInfoUseCaseProvider;
    this.getDownloadedPavsCountUseCaseProvider = getDownloadedPavsCountUseCaseProvider;
  }

  @Override
  public NogginHelpshiftIssueFieldsProvider get() {
    // The providers are read in argument order, country code first, on each call. How those
    // providers are scoped decides whether the values are shared between calls.
    return provideHelpshiftIssueFieldsProvider(module, geoCountryCodeProvider.get(), getSubscriberInfoUseCaseProvider.get(), getDownloadedPavsCountUseCaseProvider.get());
  }

  public static NogginHelpshiftProviderModule_ProvideHelpshiftIssueFieldsProviderFactory create(
      NogginHelpshiftProviderModule module, Provider<GeoCountryCode> geoCountryCodeProvider,
      Provider<GetSubscriberInfoUseCase> getSubscriberInfoUseCaseProvider,
      Provider<GetDownloadedPavsCountUseCase> getDownloadedPavsCountUseCaseProvider) {
    return new NogginHelpshiftProviderModule_ProvideHelpshiftIssueFieldsProviderFactory(module, geoCountryCodeProvider, getSubscriberInfoUseCaseProvider, getDownloadedPavsCountUseCaseProvider);
  }

  /**
   * This method needs no factory instance, so code that already holds the resolved dependencies
   * can reuse the same module call and null check.
   */
  public static NogginHelpshiftIssueFieldsProvider provideHelpshiftIssueFieldsProvider(
      NogginHelpshiftProviderModule instance, GeoCountryCode geoCountryCode,
      GetSubscriberInfoUseCase getSubscriberInfoUseCase,
      GetDownloadedPavsCountUseCase getDownloadedPavsCountUseCase) {
    // A null from the module raises a NullPointerException carrying the message below instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideHelpshiftIssueFieldsProvider(geoCountryCode, getSubscriberInfoUseCase, getDownloadedPavsCountUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

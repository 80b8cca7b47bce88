/*
 * Constructs NeutronDomainModelUpdaterImpl from seven dependencies: the app configuration holder,
 * the country holder, the country code use case, a configuration URL provider, the text overrides
 * use case, the static endpoint repository and the active A/B test holder. The three holder types
 * also have factories in this package. Whether the updater sees the same holder instances as other
 * consumers depends on how those bindings are scoped, since get() here only asks each provider.
 * get() resolves all seven providers in declaration order and passes them to newInstance.
 */
package com.ralleria.android.neutron.domain.internal;

import com.ralleria.android.neutron.domain.internal.textoverrides.UpdateTextOverridesUseCase;
import com.quadafen.playplex.domain.StaticEndpointRepository;
import com.quadafen.playplex.domain.config.ConfigurationUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeutronDomainModelUpdaterImpl_Factory implements Factory<NeutronDomainModelUpdaterImpl> {
  private final Provider<NeutronAppConfigurationHolder> appConfigurationHolderProvider;

  private final Provider<NeutronCountryHolder> countryHolderProvider;

  /**
   * It is typed to the GetCountryCodesUseCase interface rather than the Impl class, so any binding
   * of that interface can be supplied.
   */
  private final Provider<GetCountryCodesUseCase> getCountryCodesUseCaseProvider;

  private final Provider<ConfigurationUrlProvider> urlConfigurationProvider;

  private final Provider<UpdateTextOverridesUseCase> updateTextOverridesUseCaseProvider;

  /**
   * GetCountryCodesUseCaseImpl takes the same repository type; the updater receives its own
   * reference from this provider.
   */
  private final Provider<StaticEndpointRepository> repositoryProvider;

  private final Provider<ActiveAbTestsHolder> activeAbTestsHolderProvider;

  public NeutronDomainModelUpdaterImpl_Factory(
      Provider<NeutronAppConfigurationHolder> appConfigurationHolderProvider,
      Provider<NeutronCountryHolder> countryHolderProvider,
      Provider<GetCountryCodesUseCase> getCountryCodesUseCaseProvider,
      Provider<ConfigurationUrlProvider> urlConfigurationProvider,
      Provider<UpdateTextOverridesUseCase> updateTextOverridesUseCaseProvider,
      Provider<StaticEndpointRepository> repositoryProvider,
      Provider<ActiveAbTestsHolder> activeAbTestsHolderProvider) {
    this.appConfigurationHolderProvider = appConfigurationHolderProvider;
    this.countryHolderProvider = countryHolderProvider;
    this.getCountryCodesUseCaseProvider = getCountryCodesUseCaseProvider;
    this.urlConfigurationProvider = urlConfigurationProvider;
    this.updateTextOverridesUseCaseProvider = updateTextOverridesUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.activeAbTestsHolderProvider = activeAbTestsHolderProvider;
  }

  @Override
  public NeutronDomainModelUpdaterImpl get() {
    // All seven providers are queried on every call; if one throws, no updater is created and the
    // dependencies already fetched are discarded.
    return newInstance(appConfigurationHolderProvider.get(), countryHolderProvider.get(), getCountryCodesUseCaseProvider.get(), urlConfigurationProvider.get(), updateTextOverridesUseCaseProvider.get(), repositoryProvider.get(), activeAbTestsHolderProvider.get());
  }

  public static NeutronDomainModelUpdaterImpl_Factory create(
      Provider<NeutronAppConfigurationHolder> appConfigurationHolderProvider,
      Provider<NeutronCountryHolder> countryHolderProvider,
      Provider<GetCountryCodesUseCase> getCountryCodesUseCaseProvider,
      Provider<ConfigurationUrlProvider> urlConfigurationProvider,
      Provider<UpdateTextOverridesUseCase> updateTextOverridesUseCaseProvider,
      Provider<StaticEndpointRepository> repositoryProvider,
      Provider<ActiveAbTestsHolder> activeAbTestsHolderProvider) {
    return new NeutronDomainModelUpdaterImpl_Factory(appConfigurationHolderProvider, countryHolderProvider, getCountryCodesUseCaseProvider, urlConfigurationProvider, updateTextOverridesUseCaseProvider, repositoryProvider, activeAbTestsHolderProvider);
  }

  /**
   * Parameter order mirrors the constructor, and all seven types differ, so a misordering causes a
   * compile error instead of a silent swap.
   */
  public static NeutronDomainModelUpdaterImpl newInstance(
      NeutronAppConfigurationHolder appConfigurationHolder,
      NeutronCountryHolder countryHolder, GetCountryCodesUseCase getCountryCodesUseCase,
      ConfigurationUrlProvider urlConfiguration,
      UpdateTextOverridesUseCase updateTextOverridesUseCase, StaticEndpointRepository repository,
      ActiveAbTestsHolder activeAbTestsHolder) {
    return new NeutronDomainModelUpdaterImpl(appConfigurationHolder, countryHolder, getCountryCodesUseCase, urlConfiguration, updateTextOverridesUseCase, repository, activeAbTestsHolder);
  }
}

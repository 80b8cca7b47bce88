/*
 * Exposes SearchViewModelScopeModule.provideSuggestionTypeDetector as a factory. Get reads the app
 * configuration provider and hands the value, with the held module, to the static provider method,
 * which rejects a null detector.
 */
package com.ralleria.android.neutron.search.content.internal.dagger;

import com.ralleria.android.neutron.search.internal.domain.SuggestionTypeDetector;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchViewModelScopeModule_ProvideSuggestionTypeDetectorFactory implements Factory<SuggestionTypeDetector> {
  private final SearchViewModelScopeModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public SearchViewModelScopeModule_ProvideSuggestionTypeDetectorFactory(
      SearchViewModelScopeModule module, Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public SuggestionTypeDetector get() {
    // The configuration is fetched afresh on each call, so each detector is built from the
    // configuration the provider yields at that time.
    return provideSuggestionTypeDetector(module, appConfigurationProvider.get());
  }

  public static SearchViewModelScopeModule_ProvideSuggestionTypeDetectorFactory create(
      SearchViewModelScopeModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return new SearchViewModelScopeModule_ProvideSuggestionTypeDetectorFactory(module, appConfigurationProvider);
  }

  public static SuggestionTypeDetector provideSuggestionTypeDetector(
      SearchViewModelScopeModule instance, AppConfiguration appConfiguration) {
    // A null from the module method raises a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideSuggestionTypeDetector(appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Adapts SearchViewModelScopeModule.provideSuggestionsViewModelDelegate into a factory for
 * SuggestionsViewModelDelegate. It holds the module and providers for app configuration,
 * predictive search items, recent search items and the suggestion type detector. Each get draws
 * one value from every provider. The static method then calls the module with those values and
 * rejects a null result.
 */
package com.ralleria.android.neutron.search.content.internal.dagger;

import com.ralleria.android.neutron.search.content.internal.usecase.GetRecentSearchItemsUseCase;
import com.ralleria.android.neutron.search.internal.domain.SuggestionTypeDetector;
import com.ralleria.android.neutron.search.internal.usecase.GetPredictiveSearchItemsUseCase;
import com.ralleria.android.neutron.search.internal.viewmodel.SuggestionsViewModelDelegate;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchViewModelScopeModule_ProvideSuggestionsViewModelDelegateFactory implements Factory<SuggestionsViewModelDelegate> {
  private final SearchViewModelScopeModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<GetPredictiveSearchItemsUseCase> predictiveSearchItemsUseCaseProvider;

  private final Provider<GetRecentSearchItemsUseCase> recentSearchItemsUseCaseProvider;

  /**
   * Supplies the SuggestionTypeDetector passed to the module. Like the other providers, it is read
   * once per get.
   */
  private final Provider<SuggestionTypeDetector> suggestionTypeDetectorProvider;

  /**
   * Keeps each argument untouched. Nothing is read until get.
   */
  public SearchViewModelScopeModule_ProvideSuggestionsViewModelDelegateFactory(
      SearchViewModelScopeModule module, Provider<AppConfiguration> appConfigurationProvider,
      Provider<GetPredictiveSearchItemsUseCase> predictiveSearchItemsUseCaseProvider,
      Provider<GetRecentSearchItemsUseCase> recentSearchItemsUseCaseProvider,
      Provider<SuggestionTypeDetector> suggestionTypeDetectorProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
    this.predictiveSearchItemsUseCaseProvider = predictiveSearchItemsUseCaseProvider;
    this.recentSearchItemsUseCaseProvider = recentSearchItemsUseCaseProvider;
    this.suggestionTypeDetectorProvider = suggestionTypeDetectorProvider;
  }

  @Override
  public SuggestionsViewModelDelegate get() {
    // Arguments are evaluated left to right, so if an earlier provider fails, the later providers
    // are never called for that get.
    return provideSuggestionsViewModelDelegate(module, appConfigurationProvider.get(), predictiveSearchItemsUseCaseProvider.get(), recentSearchItemsUseCaseProvider.get(), suggestionTypeDetectorProvider.get());
  }

  public static SearchViewModelScopeModule_ProvideSuggestionsViewModelDelegateFactory create(
      SearchViewModelScopeModule module, Provider<AppConfiguration> appConfigurationProvider,
      Provider<GetPredictiveSearchItemsUseCase> predictiveSearchItemsUseCaseProvider,
      Provider<GetRecentSearchItemsUseCase> recentSearchItemsUseCaseProvider,
      Provider<SuggestionTypeDetector> suggestionTypeDetectorProvider) {
    return new SearchViewModelScopeModule_ProvideSuggestionsViewModelDelegateFactory(module, appConfigurationProvider, predictiveSearchItemsUseCaseProvider, recentSearchItemsUseCaseProvider, suggestionTypeDetectorProvider);
  }

  /**
   * Static form for callers that already hold the module and all four dependencies. The null check
   * still applies.
   */
  public static SuggestionsViewModelDelegate provideSuggestionsViewModelDelegate(
      SearchViewModelScopeModule instance, AppConfiguration appConfiguration,
      GetPredictiveSearchItemsUseCase predictiveSearchItemsUseCase,
      GetRecentSearchItemsUseCase recentSearchItemsUseCase,
      SuggestionTypeDetector suggestionTypeDetector) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // which keeps a null delegate away from every consumer.
    return Preconditions.checkNotNull(instance.provideSuggestionsViewModelDelegate(appConfiguration, predictiveSearchItemsUseCase, recentSearchItemsUseCase, suggestionTypeDetector), "Cannot return null from a non-@Nullable @Provides method");
  }
}

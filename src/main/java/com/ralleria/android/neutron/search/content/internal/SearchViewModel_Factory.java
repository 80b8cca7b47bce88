/*
 * Builds SearchViewModel objects from five injected providers: the search-items fetch use case,
 * the search and suggestions delegates, the nav-id parameter updater and the search config. Wiring
 * code calls create once, then get for each view model. Get pulls one value from each provider and
 * passes them through newInstance to the constructor, so every view model receives whatever its
 * providers yield at that moment.
 */
package com.ralleria.android.neutron.search.content.internal;

import com.ralleria.android.neutron.modulesapi.bento.NavIdParamUpdater;
import com.ralleria.android.neutron.modulesapi.search.SearchConfig;
import com.ralleria.android.neutron.search.content.internal.viewmodel.SearchViewModelDelegate;
import com.ralleria.android.neutron.search.internal.usecase.FetchSearchItemsUseCase;
import com.ralleria.android.neutron.search.internal.viewmodel.SuggestionsViewModelDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<FetchSearchItemsUseCase> fetchSearchItemsUseCaseProvider;

  private final Provider<SearchViewModelDelegate> searchViewModelDelegateProvider;

  private final Provider<SuggestionsViewModelDelegate> suggestionsViewModelDelegateProvider;

  private final Provider<NavIdParamUpdater> navIdParamUpdaterProvider;

  /**
   * The config is fetched on each get like the other dependencies, so a provider that yields a
   * fresh object gives each view model its own config.
   */
  private final Provider<SearchConfig> searchConfigProvider;

  public SearchViewModel_Factory(
      Provider<FetchSearchItemsUseCase> fetchSearchItemsUseCaseProvider,
      Provider<SearchViewModelDelegate> searchViewModelDelegateProvider,
      Provider<SuggestionsViewModelDelegate> suggestionsViewModelDelegateProvider,
      Provider<NavIdParamUpdater> navIdParamUpdaterProvider,
      Provider<SearchConfig> searchConfigProvider) {
    this.fetchSearchItemsUseCaseProvider = fetchSearchItemsUseCaseProvider;
    this.searchViewModelDelegateProvider = searchViewModelDelegateProvider;
    this.suggestionsViewModelDelegateProvider = suggestionsViewModelDelegateProvider;
    this.navIdParamUpdaterProvider = navIdParamUpdaterProvider;
    this.searchConfigProvider = searchConfigProvider;
  }

  @Override
  public SearchViewModel get() {
    // Provider calls run left to right in argument order. An exception from any provider stops
    // construction before the view model exists.
    return newInstance(fetchSearchItemsUseCaseProvider.get(), searchViewModelDelegateProvider.get(), suggestionsViewModelDelegateProvider.get(), navIdParamUpdaterProvider.get(), searchConfigProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<FetchSearchItemsUseCase> fetchSearchItemsUseCaseProvider,
      Provider<SearchViewModelDelegate> searchViewModelDelegateProvider,
      Provider<SuggestionsViewModelDelegate> suggestionsViewModelDelegateProvider,
      Provider<NavIdParamUpdater> navIdParamUpdaterProvider,
      Provider<SearchConfig> searchConfigProvider) {
    return new SearchViewModel_Factory(fetchSearchItemsUseCaseProvider, searchViewModelDelegateProvider, suggestionsViewModelDelegateProvider, navIdParamUpdaterProvider, searchConfigProvider);
  }

  /**
   * Static route for when the five objects are already at hand. It adds no checks, so null
   * arguments reach the constructor unchanged.
   */
  public static SearchViewModel newInstance(
      FetchSearchItemsUseCase fetchSearchItemsUseCase,
      SearchViewModelDelegate searchViewModelDelegate,
      SuggestionsViewModelDelegate suggestionsViewModelDelegate,
      NavIdParamUpdater navIdParamUpdater, SearchConfig searchConfig) {
    return new SearchViewModel(fetchSearchItemsUseCase, searchViewModelDelegate, suggestionsViewModelDelegate, navIdParamUpdater, searchConfig);
  }
}

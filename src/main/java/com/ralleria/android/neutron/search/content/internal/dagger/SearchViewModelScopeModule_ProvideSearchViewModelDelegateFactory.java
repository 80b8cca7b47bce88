/*
 * Turns the module method SearchViewModelScopeModule.provideSearchViewModelDelegate into an
 * injectable factory for SearchViewModelDelegate. It keeps the module instance plus six providers
 * covering app configuration, adapter item mapping, remote paged list building, local search,
 * search state updates and query validation. On get it reads each provider and passes the values
 * and the module to the static provideSearchViewModelDelegate. That method calls the module method
 * and refuses a null result. Each get therefore yields whatever the module method builds for that
 * call.
 */
package com.ralleria.android.neutron.search.content.internal.dagger;

import com.ralleria.android.neutron.search.content.internal.data.RemoteSearchItemsPagedListFactory;
import com.ralleria.android.neutron.search.content.internal.data.SearchAdapterItemMapper;
import com.ralleria.android.neutron.search.content.internal.reporting.SearchStateUpdater;
import com.ralleria.android.neutron.search.content.internal.viewmodel.SearchViewModelDelegate;
import com.ralleria.android.neutron.search.internal.entity.SearchQueryValidator;
import com.ralleria.android.neutron.search.internal.usecase.LocalSearchUseCase;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchViewModelScopeModule_ProvideSearchViewModelDelegateFactory implements Factory<SearchViewModelDelegate> {
  /**
   * The module object is held directly, not through a provider, so every delegate comes from the
   * same module instance.
   */
  private final SearchViewModelScopeModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<SearchAdapterItemMapper> searchAdapterItemMapperProvider;

  private final Provider<RemoteSearchItemsPagedListFactory> remoteSearchItemsPagedListFactoryProvider;

  private final Provider<LocalSearchUseCase> localSearchUseCaseProvider;

  private final Provider<SearchStateUpdater> searchStateUpdaterProvider;

  private final Provider<SearchQueryValidator> searchQueryValidatorProvider;

  /**
   * Stores the arguments as given. Nothing is read or validated until get.
   */
  public SearchViewModelScopeModule_ProvideSearchViewModelDelegateFactory(
      SearchViewModelScopeModule module, Provider<AppConfiguration> appConfigurationProvider,
      Provider<SearchAdapterItemMapper> searchAdapterItemMapperProvider,
      Provider<RemoteSearchItemsPagedListFactory> remoteSearchItemsPagedListFactoryProvider,
      Provider<LocalSearchUseCase> localSearchUseCaseProvider,
      Provider<SearchStateUpdater> searchStateUpdaterProvider,
      Provider<SearchQueryValidator> searchQueryValidatorProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
    this.searchAdapterItemMapperProvider = searchAdapterItemMapperProvider;
    this.remoteSearchItemsPagedListFactoryProvider = remoteSearchItemsPagedListFactoryProvider;
    this.localSearchUseCaseProvider = localSearchUseCaseProvider;
    this.searchStateUpdaterProvider = searchStateUpdaterProvider;
    this.searchQueryValidatorProvider = searchQueryValidatorProvider;
  }

  @Override
  public SearchViewModelDelegate get() {
    // Reads the six providers left to right. If any of them throws, the module method never runs.
    return provideSearchViewModelDelegate(module, appConfigurationProvider.get(), searchAdapterItemMapperProvider.get(), remoteSearchItemsPagedListFactoryProvider.get(), localSearchUseCaseProvider.get(), searchStateUpdaterProvider.get(), searchQueryValidatorProvider.get());
  }

  /**
   * Equivalent to the constructor, kept as the static entry point for wiring code.
   */
  public static SearchViewModelScopeModule_ProvideSearchViewModelDelegateFactory create(
      SearchViewModelScopeModule module, Provider<AppConfiguration> appConfigurationProvider,
      Provider<SearchAdapterItemMapper> searchAdapterItemMapperProvider,
      Provider<RemoteSearchItemsPagedListFactory> remoteSearchItemsPagedListFactoryProvider,
      Provider<LocalSearchUseCase> localSearchUseCaseProvider,
      Provider<SearchStateUpdater> searchStateUpdaterProvider,
      Provider<SearchQueryValidator> searchQueryValidatorProvider) {
    return new SearchViewModelScopeModule_ProvideSearchViewModelDelegateFactory(module, appConfigurationProvider, searchAdapterItemMapperProvider, remoteSearchItemsPagedListFactoryProvider, localSearchUseCaseProvider, searchStateUpdaterProvider, searchQueryValidatorProvider);
  }

  /**
   * Callers holding all dependencies can use this directly, with the module passed explicitly as
   * instance. The null check below still applies.
   */
  public static SearchViewModelDelegate provideSearchViewModelDelegate(
      SearchViewModelScopeModule instance, AppConfiguration appConfiguration,
      SearchAdapterItemMapper searchAdapterItemMapper,
      RemoteSearchItemsPagedListFactory remoteSearchItemsPagedListFactory,
      LocalSearchUseCase localSearchUseCase, SearchStateUpdater searchStateUpdater,
      SearchQueryValidator searchQueryValidator) {
    // Preconditions.checkNotNull throws a NullPointerException carrying the given message if the
    // module method returns null, so a null delegate never enters the graph. A non-null result
    // passes through unchanged.
    return Preconditions.checkNotNull(instance.provideSearchViewModelDelegate(appConfiguration, searchAdapterItemMapper, remoteSearchItemsPagedListFactory, localSearchUseCase, searchStateUpdater, searchQueryValidator), "Cannot return null from a non-@Nullable @Provides method");
  }
}

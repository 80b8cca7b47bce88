/*
 * Supplies a SearchReportMapper by handing the module a ConvertedSearchReportMapper taken from its
 * provider. get() does this on every call, and the static helper carries out the module call.
 */
package com.ralleria.android.neutron.player.dagger;

import com.ralleria.android.neutron.modulesapi.search.ConvertedSearchReportMapper;
import com.ralleria.android.neutron.modulesapi.search.SearchReportMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoViewModelScopeModule_ProvideSearchReportMapperFactory implements Factory<SearchReportMapper> {
  private final VideoViewModelScopeModule module;

  private final Provider<ConvertedSearchReportMapper> convertedSearchReportMapperProvider;

  /**
   * Stores the provider unresolved, so the ConvertedSearchReportMapper is requested only when
   * get() runs, not when this factory is built.
   */
  public VideoViewModelScopeModule_ProvideSearchReportMapperFactory(
      VideoViewModelScopeModule module,
      Provider<ConvertedSearchReportMapper> convertedSearchReportMapperProvider) {
    this.module = module;
    this.convertedSearchReportMapperProvider = convertedSearchReportMapperProvider;
  }

  @Override
  public SearchReportMapper get() {
    return provideSearchReportMapper(module, convertedSearchReportMapperProvider.get());
  }

  public static VideoViewModelScopeModule_ProvideSearchReportMapperFactory create(
      VideoViewModelScopeModule module,
      Provider<ConvertedSearchReportMapper> convertedSearchReportMapperProvider) {
    return new VideoViewModelScopeModule_ProvideSearchReportMapperFactory(module, convertedSearchReportMapperProvider);
  }

  /**
   * Returns the module's result with no null check, so whatever object the module produces, null
   * included, is exactly what get() yields.
   */
  public static SearchReportMapper provideSearchReportMapper(VideoViewModelScopeModule instance,
      ConvertedSearchReportMapper convertedSearchReportMapper) {
    return instance.provideSearchReportMapper(convertedSearchReportMapper);
  }
}

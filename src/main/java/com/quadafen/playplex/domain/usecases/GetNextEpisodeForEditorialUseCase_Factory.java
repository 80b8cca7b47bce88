/*
 * Supplies GetNextEpisodeForEditorialUseCase objects that combine GetAllLongFormContent, a type
 * from this package that GetAllLongFormContent_Factory can build, with the modules-API
 * GetEpisodeUseCase. Both providers are stored at construction. The get method resolves them and
 * constructs a new use case per call, while create and newInstance cover provider-based and direct
 * construction.
 */
package com.quadafen.playplex.domain.usecases;

import com.quadafen.playplex.tv.modulesapi.domainusecases.GetEpisodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNextEpisodeForEditorialUseCase_Factory implements Factory<GetNextEpisodeForEditorialUseCase> {
  private final Provider<GetAllLongFormContent> getAllLongFormContentProvider;

  private final Provider<GetEpisodeUseCase> getEpisodeUseCaseProvider;

  public GetNextEpisodeForEditorialUseCase_Factory(
      Provider<GetAllLongFormContent> getAllLongFormContentProvider,
      Provider<GetEpisodeUseCase> getEpisodeUseCaseProvider) {
    this.getAllLongFormContentProvider = getAllLongFormContentProvider;
    this.getEpisodeUseCaseProvider = getEpisodeUseCaseProvider;
  }

  @Override
  public GetNextEpisodeForEditorialUseCase get() {
    // Arguments are passed as long-form content first and episode use case second, matching the
    // constructor's parameter order.
    return new GetNextEpisodeForEditorialUseCase(getAllLongFormContentProvider.get(), getEpisodeUseCaseProvider.get());
  }

  public static GetNextEpisodeForEditorialUseCase_Factory create(
      Provider<GetAllLongFormContent> getAllLongFormContentProvider,
      Provider<GetEpisodeUseCase> getEpisodeUseCaseProvider) {
    return new GetNextEpisodeForEditorialUseCase_Factory(getAllLongFormContentProvider, getEpisodeUseCaseProvider);
  }

  /**
   * Bypasses providers, for callers that already hold both collaborators.
   */
  public static GetNextEpisodeForEditorialUseCase newInstance(GetAllLongFormContent getAllLongFormContent,
      GetEpisodeUseCase getEpisodeUseCase) {
    return new GetNextEpisodeForEditorialUseCase(getAllLongFormContent, getEpisodeUseCase);
  }
}

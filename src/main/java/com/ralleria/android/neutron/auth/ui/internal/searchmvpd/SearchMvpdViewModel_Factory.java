/*
 * Builds SearchMvpdViewModel instances for Dagger from three providers: a
 * GetAllMvpdsDetailsUseCase, a LocalSearchGenericFlowViewModelDelegate and an MvpdLoginViewModel.
 * Each get() resolves all three and passes them through newInstance, giving a new view model per
 * call.
 */
package com.ralleria.android.neutron.auth.ui.internal.searchmvpd;

import com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.MvpdLoginViewModel;
import com.ralleria.android.neutron.modulesapi.auth.usecase.providers.GetAllMvpdsDetailsUseCase;
import com.ralleria.android.neutron.search.internal.viewmodel.LocalSearchGenericFlowViewModelDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchMvpdViewModel_Factory implements Factory<SearchMvpdViewModel> {
  private final Provider<GetAllMvpdsDetailsUseCase> getAllMvpdsDetailsUseCaseProvider;

  /**
   * The view model receives this value as its flowDelegate argument. Its type is the generic
   * search flow delegate from the search package, not the LocalSearchMvpdFlowViewModelDelegateExt
   * that a neighbouring factory builds.
   */
  private final Provider<LocalSearchGenericFlowViewModelDelegate> flowDelegateProvider;

  /**
   * One view model is supplied to another here. The MvpdLoginViewModel comes from its own
   * Provider, so the binding behind that provider sets its lifetime, not this factory.
   */
  private final Provider<MvpdLoginViewModel> mvpdLoginViewModelProvider;

  public SearchMvpdViewModel_Factory(
      Provider<GetAllMvpdsDetailsUseCase> getAllMvpdsDetailsUseCaseProvider,
      Provider<LocalSearchGenericFlowViewModelDelegate> flowDelegateProvider,
      Provider<MvpdLoginViewModel> mvpdLoginViewModelProvider) {
    this.getAllMvpdsDetailsUseCaseProvider = getAllMvpdsDetailsUseCaseProvider;
    this.flowDelegateProvider = flowDelegateProvider;
    this.mvpdLoginViewModelProvider = mvpdLoginViewModelProvider;
  }

  @Override
  public SearchMvpdViewModel get() {
    return newInstance(getAllMvpdsDetailsUseCaseProvider.get(), flowDelegateProvider.get(), mvpdLoginViewModelProvider.get());
  }

  public static SearchMvpdViewModel_Factory create(
      Provider<GetAllMvpdsDetailsUseCase> getAllMvpdsDetailsUseCaseProvider,
      Provider<LocalSearchGenericFlowViewModelDelegate> flowDelegateProvider,
      Provider<MvpdLoginViewModel> mvpdLoginViewModelProvider) {
    return new SearchMvpdViewModel_Factory(getAllMvpdsDetailsUseCaseProvider, flowDelegateProvider, mvpdLoginViewModelProvider);
  }

  public static SearchMvpdViewModel newInstance(
      GetAllMvpdsDetailsUseCase getAllMvpdsDetailsUseCase,
      LocalSearchGenericFlowViewModelDelegate flowDelegate,
      MvpdLoginViewModel mvpdLoginViewModel) {
    return new SearchMvpdViewModel(getAllMvpdsDetailsUseCase, flowDelegate, mvpdLoginViewModel);
  }
}

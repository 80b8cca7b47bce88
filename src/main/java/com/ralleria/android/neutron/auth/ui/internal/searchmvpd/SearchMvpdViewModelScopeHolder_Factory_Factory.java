/*
 * Produces the nested SearchMvpdViewModelScopeHolder.Factory type for Dagger, not the scope holder
 * itself. It draws on two providers: the SearchMvpdViewModelScopeComponent.ParentComponent and a
 * NetworkErrorViewModelDelegateFactory. get() resolves both in that order and passes them to
 * newInstance. Each call therefore returns a new holder factory, built from whatever the two
 * providers return at that moment.
 */
package com.ralleria.android.neutron.auth.ui.internal.searchmvpd;

import com.ralleria.android.neutron.auth.ui.internal.error.NetworkErrorViewModelDelegateFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchMvpdViewModelScopeHolder_Factory_Factory implements Factory<SearchMvpdViewModelScopeHolder.Factory> {
  /**
   * Typed with the nested ParentComponent interface of SearchMvpdViewModelScopeComponent. The
   * holder factory receives this component object as its first constructor argument.
   */
  private final Provider<SearchMvpdViewModelScopeComponent.ParentComponent> parentComponentProvider;

  private final Provider<NetworkErrorViewModelDelegateFactory> networkErrorViewModelDelegateFactoryProvider;

  public SearchMvpdViewModelScopeHolder_Factory_Factory(
      Provider<SearchMvpdViewModelScopeComponent.ParentComponent> parentComponentProvider,
      Provider<NetworkErrorViewModelDelegateFactory> networkErrorViewModelDelegateFactoryProvider) {
    this.parentComponentProvider = parentComponentProvider;
    this.networkErrorViewModelDelegateFactoryProvider = networkErrorViewModelDelegateFactoryProvider;
  }

  @Override
  public SearchMvpdViewModelScopeHolder.Factory get() {
    return newInstance(parentComponentProvider.get(), networkErrorViewModelDelegateFactoryProvider.get());
  }

  public static SearchMvpdViewModelScopeHolder_Factory_Factory create(
      Provider<SearchMvpdViewModelScopeComponent.ParentComponent> parentComponentProvider,
      Provider<NetworkErrorViewModelDelegateFactory> networkErrorViewModelDelegateFactoryProvider) {
    return new SearchMvpdViewModelScopeHolder_Factory_Factory(parentComponentProvider, networkErrorViewModelDelegateFactoryProvider);
  }

  public static SearchMvpdViewModelScopeHolder.Factory newInstance(SearchMvpdViewModelScopeComponent.ParentComponent parentComponent,
      NetworkErrorViewModelDelegateFactory networkErrorViewModelDelegateFactory) {
    // The argument order here matches the holder factory's constructor: the parent component
    // first, then the network error delegate factory.
    return new SearchMvpdViewModelScopeHolder.Factory(parentComponent, networkErrorViewModelDelegateFactory);
  }
}

/*
 * Supplies SearchViewModelScopeHolder.Factory objects, each built around the parent component
 * taken from the stored provider at get time. Create wires the provider once, and newInstance
 * builds a holder factory from a component the caller already holds.
 */
package com.ralleria.android.neutron.search.content.internal.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModelScopeHolder_Factory_Factory implements Factory<SearchViewModelScopeHolder.Factory> {
  private final Provider<SearchViewModelScopeComponent.ParentComponent> parentComponentProvider;

  public SearchViewModelScopeHolder_Factory_Factory(
      Provider<SearchViewModelScopeComponent.ParentComponent> parentComponentProvider) {
    this.parentComponentProvider = parentComponentProvider;
  }

  @Override
  public SearchViewModelScopeHolder.Factory get() {
    // The parent component is read on each call, so each holder factory gets whatever component
    // the provider returns at that moment.
    return newInstance(parentComponentProvider.get());
  }

  public static SearchViewModelScopeHolder_Factory_Factory create(
      Provider<SearchViewModelScopeComponent.ParentComponent> parentComponentProvider) {
    return new SearchViewModelScopeHolder_Factory_Factory(parentComponentProvider);
  }

  public static SearchViewModelScopeHolder.Factory newInstance(
      SearchViewModelScopeComponent.ParentComponent parentComponent) {
    return new SearchViewModelScopeHolder.Factory(parentComponent);
  }
}

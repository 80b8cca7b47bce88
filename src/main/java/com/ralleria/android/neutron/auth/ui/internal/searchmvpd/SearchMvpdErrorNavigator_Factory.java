/*
 * Creates SearchMvpdErrorNavigator objects for Dagger, each wired to the FragmentManager that its
 * stored Provider returns when get() runs.
 */
package com.ralleria.android.neutron.auth.ui.internal.searchmvpd;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchMvpdErrorNavigator_Factory implements Factory<SearchMvpdErrorNavigator> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public SearchMvpdErrorNavigator_Factory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public SearchMvpdErrorNavigator get() {
    // The FragmentManager is looked up on every call, not once at construction, so a navigator
    // built later gets whatever the provider returns at that time.
    return newInstance(fragmentManagerProvider.get());
  }

  public static SearchMvpdErrorNavigator_Factory create(
      Provider<FragmentManager> fragmentManagerProvider) {
    return new SearchMvpdErrorNavigator_Factory(fragmentManagerProvider);
  }

  public static SearchMvpdErrorNavigator newInstance(FragmentManager fragmentManager) {
    return new SearchMvpdErrorNavigator(fragmentManager);
  }
}

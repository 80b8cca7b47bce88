/*
 * Assembles SearchMvpdNavigationController objects for Dagger from five Providers: a
 * LifecycleOwner, the SearchActivity, a SearchMvpdErrorNavigator, a ContentNavigationController
 * and an AuthUiFragmentResultDeliverer. The constructor and create() only store the providers.
 * Nothing is resolved until get(), which takes one value from each and passes them to newInstance.
 * newInstance fixes the argument order for the controller's constructor, so the two must change
 * together.
 */
package com.ralleria.android.neutron.auth.ui.internal.searchmvpd;

import androidx.lifecycle.LifecycleOwner;

import com.ralleria.android.neutron.auth.ui.internal.AuthUiFragmentResultDeliverer;
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationController;
import com.ralleria.android.neutron.search.internal.SearchActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchMvpdNavigationController_Factory implements Factory<SearchMvpdNavigationController> {
  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  private final Provider<SearchActivity> activityProvider;

  private final Provider<SearchMvpdErrorNavigator> searchMvpdErrorNavigatorProvider;

  private final Provider<ContentNavigationController> contentNavigationControllerProvider;

  private final Provider<AuthUiFragmentResultDeliverer> authUiFragmentResultDelivererProvider;

  public SearchMvpdNavigationController_Factory(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<SearchActivity> activityProvider,
      Provider<SearchMvpdErrorNavigator> searchMvpdErrorNavigatorProvider,
      Provider<ContentNavigationController> contentNavigationControllerProvider,
      Provider<AuthUiFragmentResultDeliverer> authUiFragmentResultDelivererProvider) {
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.activityProvider = activityProvider;
    this.searchMvpdErrorNavigatorProvider = searchMvpdErrorNavigatorProvider;
    this.contentNavigationControllerProvider = contentNavigationControllerProvider;
    this.authUiFragmentResultDelivererProvider = authUiFragmentResultDelivererProvider;
  }

  @Override
  public SearchMvpdNavigationController get() {
    // Java evaluates the five get() calls left to right. If one provider throws, the providers
    // after it are never asked and no controller is built. Each successful call returns a new
    // controller.
    return newInstance(lifecycleOwnerProvider.get(), activityProvider.get(), searchMvpdErrorNavigatorProvider.get(), contentNavigationControllerProvider.get(), authUiFragmentResultDelivererProvider.get());
  }

  public static SearchMvpdNavigationController_Factory create(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<SearchActivity> activityProvider,
      Provider<SearchMvpdErrorNavigator> searchMvpdErrorNavigatorProvider,
      Provider<ContentNavigationController> contentNavigationControllerProvider,
      Provider<AuthUiFragmentResultDeliverer> authUiFragmentResultDelivererProvider) {
    // Gives the same result as the public constructor: it only stores the five providers and
    // resolves none of them.
    return new SearchMvpdNavigationController_Factory(lifecycleOwnerProvider, activityProvider, searchMvpdErrorNavigatorProvider, contentNavigationControllerProvider, authUiFragmentResultDelivererProvider);
  }

  /**
   * Takes values that are already resolved, so a caller that holds the dependencies can build a
   * controller without any Provider.
   */
  public static SearchMvpdNavigationController newInstance(LifecycleOwner lifecycleOwner,
      SearchActivity activity, SearchMvpdErrorNavigator searchMvpdErrorNavigator,
      ContentNavigationController contentNavigationController,
      AuthUiFragmentResultDeliverer authUiFragmentResultDeliverer) {
    return new SearchMvpdNavigationController(lifecycleOwner, activity, searchMvpdErrorNavigator, contentNavigationController, authUiFragmentResultDeliverer);
  }
}

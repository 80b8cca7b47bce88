/*
 * Fills the three injectable fields of a BalaMainFragment: the accept view-model factory, the
 * review-updates view-model factory and the navigation controller. The injector holds one Dagger
 * Provider per field. injectMembers pulls a value from each provider and passes it to the matching
 * static inject method, which assigns the fragment's field directly. Because of that direct
 * assignment, the fields must stay visible to this package.
 */
package com.ralleria.android.neutron.bala.ui.internal.fullscreen.main;

import com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel;
import com.sybenia.android.neutron.legal.viewmodels.BalaReviewUpdatesViewModel;
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalaMainFragment_MembersInjector implements MembersInjector<BalaMainFragment> {
  private final Provider<ViewModelFactory<BalaAcceptViewModel>> balaAcceptViewModelFactoryProvider;

  private final Provider<ViewModelFactory<BalaReviewUpdatesViewModel>> balaReviewUpdatesViewModelFactoryProvider;

  private final Provider<BalaMainNavigationController> mainNavigationControllerProvider;

  /**
   * Only stores the providers; no dependency is fetched until injectMembers runs.
   */
  public BalaMainFragment_MembersInjector(
      Provider<ViewModelFactory<BalaAcceptViewModel>> balaAcceptViewModelFactoryProvider,
      Provider<ViewModelFactory<BalaReviewUpdatesViewModel>> balaReviewUpdatesViewModelFactoryProvider,
      Provider<BalaMainNavigationController> mainNavigationControllerProvider) {
    this.balaAcceptViewModelFactoryProvider = balaAcceptViewModelFactoryProvider;
    this.balaReviewUpdatesViewModelFactoryProvider = balaReviewUpdatesViewModelFactoryProvider;
    this.mainNavigationControllerProvider = mainNavigationControllerProvider;
  }

  /**
   * Equivalent to calling the constructor with the same three providers.
   */
  public static MembersInjector<BalaMainFragment> create(
      Provider<ViewModelFactory<BalaAcceptViewModel>> balaAcceptViewModelFactoryProvider,
      Provider<ViewModelFactory<BalaReviewUpdatesViewModel>> balaReviewUpdatesViewModelFactoryProvider,
      Provider<BalaMainNavigationController> mainNavigationControllerProvider) {
    return new BalaMainFragment_MembersInjector(balaAcceptViewModelFactoryProvider, balaReviewUpdatesViewModelFactoryProvider, mainNavigationControllerProvider);
  }

  /**
   * Fields are set in declaration order. Each call queries the providers again, so injecting the
   * same fragment twice overwrites all three fields with whatever the providers return at that
   * time.
   */
  @Override
  public void injectMembers(BalaMainFragment instance) {
    injectBalaAcceptViewModelFactory(instance, balaAcceptViewModelFactoryProvider.get());
    injectBalaReviewUpdatesViewModelFactory(instance, balaReviewUpdatesViewModelFactoryProvider.get());
    injectMainNavigationController(instance, mainNavigationControllerProvider.get());
  }

  /**
   * Each static setter writes its value without a check, so passing null leaves the field null.
   * The setters can also be called on their own when the values are already at hand.
   */
  public static void injectBalaAcceptViewModelFactory(BalaMainFragment instance,
      ViewModelFactory<BalaAcceptViewModel> balaAcceptViewModelFactory) {
    instance.balaAcceptViewModelFactory = balaAcceptViewModelFactory;
  }

  public static void injectBalaReviewUpdatesViewModelFactory(BalaMainFragment instance,
      ViewModelFactory<BalaReviewUpdatesViewModel> balaReviewUpdatesViewModelFactory) {
    instance.balaReviewUpdatesViewModelFactory = balaReviewUpdatesViewModelFactory;
  }

  public static void injectMainNavigationController(BalaMainFragment instance,
      BalaMainNavigationController mainNavigationController) {
    instance.mainNavigationController = mainNavigationController;
  }
}

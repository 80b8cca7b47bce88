/*
 * Fills the three injected fields of a ProfileSelectorDialogFragment: the assisted view-model
 * factory wrapper, the home screen navigator and the error delegate. injectMembers asks each
 * stored Provider for a value and hands it to the matching static inject method, which assigns it
 * to the fragment's field. Values are taken from the providers at injection time, so the fragment
 * holds whatever instances their scopes give.
 */
package com.ralleria.android.neutron.userprofiles.internal.ui;

import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper;
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate;
import com.ralleria.android.neutron.modulesapi.home.HomeScreenNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileSelectorDialogFragment_MembersInjector implements MembersInjector<ProfileSelectorDialogFragment> {
  /**
   * The wrapped type is ProfileSelectorViewModel.Factory, whose create method takes an
   * ErrorViewModelDelegate and a child-flow flag at call time. That is why the fragment gets a
   * factory here rather than a ready view model.
   */
  private final Provider<AssistedViewModelFactoryWrapper<ProfileSelectorViewModel.Factory>> assistedViewModelFactoryWrapperProvider;

  private final Provider<HomeScreenNavigator> homeScreenNavigatorProvider;

  private final Provider<ErrorViewModelDelegate> errorViewModelDelegateProvider;

  public ProfileSelectorDialogFragment_MembersInjector(
      Provider<AssistedViewModelFactoryWrapper<ProfileSelectorViewModel.Factory>> assistedViewModelFactoryWrapperProvider,
      Provider<HomeScreenNavigator> homeScreenNavigatorProvider,
      Provider<ErrorViewModelDelegate> errorViewModelDelegateProvider) {
    this.assistedViewModelFactoryWrapperProvider = assistedViewModelFactoryWrapperProvider;
    this.homeScreenNavigatorProvider = homeScreenNavigatorProvider;
    this.errorViewModelDelegateProvider = errorViewModelDelegateProvider;
  }

  public static MembersInjector<ProfileSelectorDialogFragment> create(
      Provider<AssistedViewModelFactoryWrapper<ProfileSelectorViewModel.Factory>> assistedViewModelFactoryWrapperProvider,
      Provider<HomeScreenNavigator> homeScreenNavigatorProvider,
      Provider<ErrorViewModelDelegate> errorViewModelDelegateProvider) {
    return new ProfileSelectorDialogFragment_MembersInjector(assistedViewModelFactoryWrapperProvider, homeScreenNavigatorProvider, errorViewModelDelegateProvider);
  }

  @Override
  public void injectMembers(ProfileSelectorDialogFragment instance) {
    // Fields are set in the order wrapper, navigator, delegate, and each provider is called
    // exactly once per injectMembers call.
    injectAssistedViewModelFactoryWrapper(instance, assistedViewModelFactoryWrapperProvider.get());
    injectHomeScreenNavigator(instance, homeScreenNavigatorProvider.get());
    injectErrorViewModelDelegate(instance, errorViewModelDelegateProvider.get());
  }

  public static void injectAssistedViewModelFactoryWrapper(ProfileSelectorDialogFragment instance,
      AssistedViewModelFactoryWrapper<ProfileSelectorViewModel.Factory> assistedViewModelFactoryWrapper) {
    // This and the next two methods assign fields directly with no null checks, so a null provider
    // result is stored as it is.
    instance.assistedViewModelFactoryWrapper = assistedViewModelFactoryWrapper;
  }

  public static void injectHomeScreenNavigator(ProfileSelectorDialogFragment instance,
      HomeScreenNavigator homeScreenNavigator) {
    instance.homeScreenNavigator = homeScreenNavigator;
  }

  public static void injectErrorViewModelDelegate(ProfileSelectorDialogFragment instance,
      ErrorViewModelDelegate errorViewModelDelegate) {
    instance.errorViewModelDelegate = errorViewModelDelegate;
  }
}

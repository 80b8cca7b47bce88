/*
 * Supplies a HomeScreenNavigator for the profile selector by passing the current
 * ProfileSelectorActivity and a HomeScreenNavigatorFactory to the module's
 * provideHomeScreenNavigator. The module instance and both providers are fixed at construction.
 * The get method resolves the activity and then the factory, and forwards both to the static
 * method, which rejects a null result.
 */
package com.ralleria.android.neutron.userprofiles.internal.dagger;

import com.ralleria.android.neutron.modulesapi.home.HomeScreenNavigator;
import com.ralleria.android.neutron.modulesapi.home.HomeScreenNavigatorFactory;
import com.ralleria.android.neutron.userprofiles.internal.ui.ProfileSelectorActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSelectorActivityProviderModule_ProvideHomeScreenNavigatorFactory implements Factory<HomeScreenNavigator> {
  private final UserSelectorActivityProviderModule module;

  private final Provider<ProfileSelectorActivity> activityProvider;

  private final Provider<HomeScreenNavigatorFactory> homeScreenNavigatorFactoryProvider;

  public UserSelectorActivityProviderModule_ProvideHomeScreenNavigatorFactory(
      UserSelectorActivityProviderModule module,
      Provider<ProfileSelectorActivity> activityProvider,
      Provider<HomeScreenNavigatorFactory> homeScreenNavigatorFactoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.homeScreenNavigatorFactoryProvider = homeScreenNavigatorFactoryProvider;
  }

  @Override
  public HomeScreenNavigator get() {
    // Nothing is cached here, so each get calls the module again with freshly resolved arguments.
    return provideHomeScreenNavigator(module, activityProvider.get(), homeScreenNavigatorFactoryProvider.get());
  }

  public static UserSelectorActivityProviderModule_ProvideHomeScreenNavigatorFactory create(
      UserSelectorActivityProviderModule module,
      Provider<ProfileSelectorActivity> activityProvider,
      Provider<HomeScreenNavigatorFactory> homeScreenNavigatorFactoryProvider) {
    return new UserSelectorActivityProviderModule_ProvideHomeScreenNavigatorFactory(module, activityProvider, homeScreenNavigatorFactoryProvider);
  }

  public static HomeScreenNavigator provideHomeScreenNavigator(
      UserSelectorActivityProviderModule instance, ProfileSelectorActivity activity,
      HomeScreenNavigatorFactory homeScreenNavigatorFactory) {
    // The module's result goes through checkNotNull, so a null navigator throws a
    // NullPointerException with this message when the binding is resolved, rather than surfacing
    // later as a null field.
    return Preconditions.checkNotNull(instance.provideHomeScreenNavigator(activity, homeScreenNavigatorFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

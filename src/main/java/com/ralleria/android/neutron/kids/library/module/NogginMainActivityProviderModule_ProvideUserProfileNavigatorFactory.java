/*
 * Supplies the UserProfilesNavigator for the main activity. The activity and a
 * UserProfilesNavigatorFactory come from providers and go to
 * NogginMainActivityProviderModule.provideUserProfileNavigator. The module method and this class
 * use the singular Profile while the types use Profiles, so search for both spellings. A null
 * result from the module is turned into a NullPointerException by the check in the static method.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.kids.library.internal.home.NogginMainActivity;
import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfilesNavigator;
import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfilesNavigatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NogginMainActivityProviderModule_ProvideUserProfileNavigatorFactory implements Factory<UserProfilesNavigator> {
  private final NogginMainActivityProviderModule module;

  private final Provider<NogginMainActivity> activityProvider;

  private final Provider<UserProfilesNavigatorFactory> userProfilesNavigatorFactoryProvider;

  public NogginMainActivityProviderModule_ProvideUserProfileNavigatorFactory(
      NogginMainActivityProviderModule module, Provider<NogginMainActivity> activityProvider,
      Provider<UserProfilesNavigatorFactory> userProfilesNavigatorFactoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.userProfilesNavigatorFactoryProvider = userProfilesNavigatorFactoryProvider;
  }

  @Override
  public UserProfilesNavigator get() {
    // Resolved per call with no caching, activity before navigator factory. Each get() therefore
    // asks the module again, whether it builds a new navigator or returns one it keeps.
    return provideUserProfileNavigator(module, activityProvider.get(), userProfilesNavigatorFactoryProvider.get());
  }

  public static NogginMainActivityProviderModule_ProvideUserProfileNavigatorFactory create(
      NogginMainActivityProviderModule module, Provider<NogginMainActivity> activityProvider,
      Provider<UserProfilesNavigatorFactory> userProfilesNavigatorFactoryProvider) {
    return new NogginMainActivityProviderModule_ProvideUserProfileNavigatorFactory(module, activityProvider, userProfilesNavigatorFactoryProvider);
  }

  /**
   * The module, not this class, decides how the activity and the factory combine; this method only
   * forwards their values and checks the result.
   */
  public static UserProfilesNavigator provideUserProfileNavigator(
      NogginMainActivityProviderModule instance, NogginMainActivity activity,
      UserProfilesNavigatorFactory userProfilesNavigatorFactory) {
    return Preconditions.checkNotNull(instance.provideUserProfileNavigator(activity, userProfilesNavigatorFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Fills the eight injected fields of NogginMainActivity after the activity exists. Each field has
 * three parts: a provider held here, a public static setter that writes the field directly, and a
 * line in injectMembers that resolves the provider and passes the result to that setter. The home
 * view models arrive as factories rather than as view models. The assisted one sits inside a
 * wrapper, because it needs a runtime argument. SuccessfulAuthMessageViewModel is injected as an
 * already resolved object.
 */
package com.ralleria.android.neutron.kids.library.internal.home;

import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper;
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory;
import com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel;
import com.ralleria.android.neutron.modulesapi.bala.BalaNavigator;
import com.ralleria.android.neutron.modulesapi.navbar.NavbarFragmentFactory;
import com.ralleria.android.neutron.modulesapi.promoted.PromotedOverlayNavigatorFactory;
import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfileConfig;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NogginMainActivity_MembersInjector implements MembersInjector<NogginMainActivity> {
  private final Provider<SuccessfulAuthMessageViewModel> successfulAuthMessageViewModelProvider;

  /**
   * Typed on Object, so this dagger.android dispatcher can route injection for any type registered
   * with it, not only fragments.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Holds the assisted HomeViewModel.Factory inside a wrapper instead of a ready HomeViewModel.
   * The view model can only be built once a SuccessfulSignIn is supplied to the factory's create.
   */
  private final Provider<AssistedViewModelFactoryWrapper<HomeViewModel.Factory>> assistedHomeViewModelFactoryWrapperProvider;

  private final Provider<PromotedOverlayNavigatorFactory> promotedOverlayNavigatorFactoryProvider;

  /**
   * HomePageViewViewModel needs no runtime argument, so a plain ViewModelFactory is enough for it.
   */
  private final Provider<ViewModelFactory<HomePageViewViewModel>> homePageViewViewModelFactoryProvider;

  private final Provider<BalaNavigator> balaNavigatorProvider;

  private final Provider<UserProfileConfig> userProfileConfigProvider;

  private final Provider<NavbarFragmentFactory> navbarFragmentFactoryProvider;

  /**
   * The constructor stores the providers unchanged and resolves none of them. Building the
   * injector creates no dependency.
   */
  public NogginMainActivity_MembersInjector(
      Provider<SuccessfulAuthMessageViewModel> successfulAuthMessageViewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AssistedViewModelFactoryWrapper<HomeViewModel.Factory>> assistedHomeViewModelFactoryWrapperProvider,
      Provider<PromotedOverlayNavigatorFactory> promotedOverlayNavigatorFactoryProvider,
      Provider<ViewModelFactory<HomePageViewViewModel>> homePageViewViewModelFactoryProvider,
      Provider<BalaNavigator> balaNavigatorProvider,
      Provider<UserProfileConfig> userProfileConfigProvider,
      Provider<NavbarFragmentFactory> navbarFragmentFactoryProvider) {
    this.successfulAuthMessageViewModelProvider = successfulAuthMessageViewModelProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.assistedHomeViewModelFactoryWrapperProvider = assistedHomeViewModelFactoryWrapperProvider;
    this.promotedOverlayNavigatorFactoryProvider = promotedOverlayNavigatorFactoryProvider;
    this.homePageViewViewModelFactoryProvider = homePageViewViewModelFactoryProvider;
    this.balaNavigatorProvider = balaNavigatorProvider;
    this.userProfileConfigProvider = userProfileConfigProvider;
    this.navbarFragmentFactoryProvider = navbarFragmentFactoryProvider;
  }

  /**
   * Takes the same eight providers in the same order as the constructor. The distinct Provider
   * types make a misordered call fail to compile.
   */
  public static MembersInjector<NogginMainActivity> create(
      Provider<SuccessfulAuthMessageViewModel> successfulAuthMessageViewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AssistedViewModelFactoryWrapper<HomeViewModel.Factory>> assistedHomeViewModelFactoryWrapperProvider,
      Provider<PromotedOverlayNavigatorFactory> promotedOverlayNavigatorFactoryProvider,
      Provider<ViewModelFactory<HomePageViewViewModel>> homePageViewViewModelFactoryProvider,
      Provider<BalaNavigator> balaNavigatorProvider,
      Provider<UserProfileConfig> userProfileConfigProvider,
      Provider<NavbarFragmentFactory> navbarFragmentFactoryProvider) {
    return new NogginMainActivity_MembersInjector(successfulAuthMessageViewModelProvider, androidInjectorProvider, assistedHomeViewModelFactoryWrapperProvider, promotedOverlayNavigatorFactoryProvider, homePageViewViewModelFactoryProvider, balaNavigatorProvider, userProfileConfigProvider, navbarFragmentFactoryProvider);
  }

  @Override
  public void injectMembers(NogginMainActivity instance) {
    injectSuccessfulAuthMessageViewModel(instance, successfulAuthMessageViewModelProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAssistedHomeViewModelFactoryWrapper(instance, assistedHomeViewModelFactoryWrapperProvider.get());
    injectPromotedOverlayNavigatorFactory(instance, promotedOverlayNavigatorFactoryProvider.get());
    injectHomePageViewViewModelFactory(instance, homePageViewViewModelFactoryProvider.get());
    injectBalaNavigator(instance, balaNavigatorProvider.get());
    injectUserProfileConfig(instance, userProfileConfigProvider.get());
    injectNavbarFragmentFactory(instance, navbarFragmentFactoryProvider.get());
  }

  public static void injectSuccessfulAuthMessageViewModel(NogginMainActivity instance,
      SuccessfulAuthMessageViewModel successfulAuthMessageViewModel) {
    instance.successfulAuthMessageViewModel = successfulAuthMessageViewModel;
  }

  public static void injectAndroidInjector(NogginMainActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Stores the dispatcher itself. Any registration lookup happens only when the activity later
    // uses it to inject something.
    instance.androidInjector = androidInjector;
  }

  public static void injectAssistedHomeViewModelFactoryWrapper(NogginMainActivity instance,
      AssistedViewModelFactoryWrapper<HomeViewModel.Factory> assistedHomeViewModelFactoryWrapper) {
    // The wrapper, not the factory inside it, is what the activity receives. Replacing the wrapper
    // type changes this setter, the field and the provider all at once.
    instance.assistedHomeViewModelFactoryWrapper = assistedHomeViewModelFactoryWrapper;
  }

  public static void injectPromotedOverlayNavigatorFactory(NogginMainActivity instance,
      PromotedOverlayNavigatorFactory promotedOverlayNavigatorFactory) {
    instance.promotedOverlayNavigatorFactory = promotedOverlayNavigatorFactory;
  }

  public static void injectHomePageViewViewModelFactory(NogginMainActivity instance,
      ViewModelFactory<HomePageViewViewModel> homePageViewViewModelFactory) {
    instance.homePageViewViewModelFactory = homePageViewViewModelFactory;
  }

  public static void injectBalaNavigator(NogginMainActivity instance, BalaNavigator balaNavigator) {
    // A null argument is stored as is, because no setter here checks its value.
    instance.balaNavigator = balaNavigator;
  }

  public static void injectUserProfileConfig(NogginMainActivity instance,
      UserProfileConfig userProfileConfig) {
    instance.userProfileConfig = userProfileConfig;
  }

  public static void injectNavbarFragmentFactory(NogginMainActivity instance,
      NavbarFragmentFactory navbarFragmentFactory) {
    instance.navbarFragmentFactory = navbarFragmentFactory;
  }
}

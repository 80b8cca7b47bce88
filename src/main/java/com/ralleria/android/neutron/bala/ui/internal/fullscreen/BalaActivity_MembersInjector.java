/*
 * Writes five dependencies into a BalaActivity's fields: the Android injector, the accept view
 * model factory, the navigation controller, the screen controller and the config. injectMembers
 * takes one value from each provider and passes it to a static inject method, always in that fixed
 * order. Each inject method assigns the activity's field directly, so those fields must be
 * non-private and visible to this package for the code to compile. The static methods can also be
 * called on their own to set a single field from an already resolved value.
 */
package com.ralleria.android.neutron.bala.ui.internal.fullscreen;

import com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel;
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.controller.ScreenController;
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory;
import com.ralleria.android.neutron.modulesapi.bala.BalaConfig;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BalaActivity_MembersInjector implements MembersInjector<BalaActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory<BalaAcceptViewModel>> balaAcceptViewModelFactoryProvider;

  private final Provider<BalaNavigationController> balaNavigationControllerProvider;

  private final Provider<ScreenController> screenControllerProvider;

  private final Provider<BalaConfig> balaConfigProvider;

  public BalaActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory<BalaAcceptViewModel>> balaAcceptViewModelFactoryProvider,
      Provider<BalaNavigationController> balaNavigationControllerProvider,
      Provider<ScreenController> screenControllerProvider, Provider<BalaConfig> balaConfigProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.balaAcceptViewModelFactoryProvider = balaAcceptViewModelFactoryProvider;
    this.balaNavigationControllerProvider = balaNavigationControllerProvider;
    this.screenControllerProvider = screenControllerProvider;
    this.balaConfigProvider = balaConfigProvider;
  }

  /**
   * Hands the five providers to the constructor in the same order it receives them. The result is
   * returned as the MembersInjector interface rather than this class.
   */
  public static MembersInjector<BalaActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory<BalaAcceptViewModel>> balaAcceptViewModelFactoryProvider,
      Provider<BalaNavigationController> balaNavigationControllerProvider,
      Provider<ScreenController> screenControllerProvider, Provider<BalaConfig> balaConfigProvider) {
    return new BalaActivity_MembersInjector(androidInjectorProvider, balaAcceptViewModelFactoryProvider, balaNavigationControllerProvider, screenControllerProvider, balaConfigProvider);
  }

  @Override
  public void injectMembers(BalaActivity instance) {
    // Each provider's get is called once per injectMembers call, and nothing is cached here.
    // Injecting the same activity again asks every provider anew. If a provider throws, the fields
    // assigned before it stay set and the later ones are left untouched.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBalaAcceptViewModelFactory(instance, balaAcceptViewModelFactoryProvider.get());
    injectBalaNavigationController(instance, balaNavigationControllerProvider.get());
    injectScreenController(instance, screenControllerProvider.get());
    injectBalaConfig(instance, balaConfigProvider.get());
  }

  /**
   * The static setters take resolved values, not providers. They do no null check, so a null
   * argument is stored in the field as is.
   */
  public static void injectAndroidInjector(BalaActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectBalaAcceptViewModelFactory(BalaActivity instance,
      ViewModelFactory<BalaAcceptViewModel> balaAcceptViewModelFactory) {
    instance.balaAcceptViewModelFactory = balaAcceptViewModelFactory;
  }

  public static void injectBalaNavigationController(BalaActivity instance,
      BalaNavigationController balaNavigationController) {
    instance.balaNavigationController = balaNavigationController;
  }

  public static void injectScreenController(BalaActivity instance,
      ScreenController screenController) {
    instance.screenController = screenController;
  }

  public static void injectBalaConfig(BalaActivity instance, BalaConfig balaConfig) {
    instance.balaConfig = balaConfig;
  }
}

/*
 * Supplies RootedDeviceDialogNavigator objects built from a general DialogNavigatorFactory and the
 * rooted-device dialog config factory. get() resolves both providers at call time and forwards
 * them through newInstance to the constructor.
 */
package com.ralleria.android.neutron.rootdetector.internal.dialog;

import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootedDeviceDialogNavigator_Factory implements Factory<RootedDeviceDialogNavigator> {
  private final Provider<DialogNavigatorFactory> dialogNavigatorFactoryProvider;

  /**
   * Each get() draws a value from this provider. If it is backed by
   * RootedDeviceDialogConfigFactory_Factory, every navigator receives its own new config factory.
   */
  private final Provider<RootedDeviceDialogConfigFactory> dialogConfigFactoryProvider;

  public RootedDeviceDialogNavigator_Factory(
      Provider<DialogNavigatorFactory> dialogNavigatorFactoryProvider,
      Provider<RootedDeviceDialogConfigFactory> dialogConfigFactoryProvider) {
    this.dialogNavigatorFactoryProvider = dialogNavigatorFactoryProvider;
    this.dialogConfigFactoryProvider = dialogConfigFactoryProvider;
  }

  @Override
  public RootedDeviceDialogNavigator get() {
    // The two values are passed in constructor order: the navigator factory first, the config
    // factory second.
    return newInstance(dialogNavigatorFactoryProvider.get(), dialogConfigFactoryProvider.get());
  }

  public static RootedDeviceDialogNavigator_Factory create(
      Provider<DialogNavigatorFactory> dialogNavigatorFactoryProvider,
      Provider<RootedDeviceDialogConfigFactory> dialogConfigFactoryProvider) {
    return new RootedDeviceDialogNavigator_Factory(dialogNavigatorFactoryProvider, dialogConfigFactoryProvider);
  }

  public static RootedDeviceDialogNavigator newInstance(
      DialogNavigatorFactory dialogNavigatorFactory,
      RootedDeviceDialogConfigFactory dialogConfigFactory) {
    return new RootedDeviceDialogNavigator(dialogNavigatorFactory, dialogConfigFactory);
  }
}

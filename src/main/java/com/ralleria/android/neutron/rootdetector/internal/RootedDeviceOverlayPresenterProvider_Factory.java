/*
 * Supplies RootedDeviceOverlayPresenterProvider objects to a Dagger graph by combining a root
 * detector config, a RootChecker, the rooted-device dialog navigator and singleton application
 * callbacks. create or the constructor stores the four providers. get() resolves each of them on
 * every call and hands the values to newInstance, which calls the constructor, so every get()
 * returns a separate object.
 */
package com.ralleria.android.neutron.rootdetector.internal;

import com.sybenia.shared.singleton.disposer.SingletonApplicationCallbacks;
import com.ralleria.android.neutron.modulesapi.rootdetector.RootChecker;
import com.ralleria.android.neutron.modulesapi.rootdetector.RootDetectorConfig;
import com.ralleria.android.neutron.rootdetector.internal.dialog.RootedDeviceDialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootedDeviceOverlayPresenterProvider_Factory implements Factory<RootedDeviceOverlayPresenterProvider> {
  private final Provider<RootDetectorConfig> rootDetectorConfigProvider;

  /**
   * This field is typed by the interface, so the concrete checker is whatever the graph binds for
   * RootChecker.
   */
  private final Provider<RootChecker> rootCheckerProvider;

  private final Provider<RootedDeviceDialogNavigator> dialogNavigatorProvider;

  private final Provider<SingletonApplicationCallbacks> applicationCallbacksProvider;

  public RootedDeviceOverlayPresenterProvider_Factory(
      Provider<RootDetectorConfig> rootDetectorConfigProvider,
      Provider<RootChecker> rootCheckerProvider,
      Provider<RootedDeviceDialogNavigator> dialogNavigatorProvider,
      Provider<SingletonApplicationCallbacks> applicationCallbacksProvider) {
    this.rootDetectorConfigProvider = rootDetectorConfigProvider;
    this.rootCheckerProvider = rootCheckerProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
    this.applicationCallbacksProvider = applicationCallbacksProvider;
  }

  @Override
  public RootedDeviceOverlayPresenterProvider get() {
    // No value is cached between calls. If any provider throws, get() throws before the presenter
    // provider is constructed.
    return newInstance(rootDetectorConfigProvider.get(), rootCheckerProvider.get(), dialogNavigatorProvider.get(), applicationCallbacksProvider.get());
  }

  public static RootedDeviceOverlayPresenterProvider_Factory create(
      Provider<RootDetectorConfig> rootDetectorConfigProvider,
      Provider<RootChecker> rootCheckerProvider,
      Provider<RootedDeviceDialogNavigator> dialogNavigatorProvider,
      Provider<SingletonApplicationCallbacks> applicationCallbacksProvider) {
    return new RootedDeviceOverlayPresenterProvider_Factory(rootDetectorConfigProvider, rootCheckerProvider, dialogNavigatorProvider, applicationCallbacksProvider);
  }

  /**
   * Builds the object directly from ready values, skipping the providers.
   */
  public static RootedDeviceOverlayPresenterProvider newInstance(
      RootDetectorConfig rootDetectorConfig, RootChecker rootChecker,
      RootedDeviceDialogNavigator dialogNavigator,
      SingletonApplicationCallbacks applicationCallbacks) {
    return new RootedDeviceOverlayPresenterProvider(rootDetectorConfig, rootChecker, dialogNavigator, applicationCallbacks);
  }
}

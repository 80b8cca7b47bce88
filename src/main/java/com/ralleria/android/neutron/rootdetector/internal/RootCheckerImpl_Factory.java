/*
 * Supplies RootCheckerImpl objects to a Dagger graph from five providers: local app config, the
 * RootBeer and SafetyNet check use cases, a SafetyNet shared-preferences wrapper and dev settings.
 * The providers are captured once through create or the constructor. Every get() reads all five at
 * that moment and passes them through newInstance to the RootCheckerImpl constructor, so each call
 * builds a new checker.
 */
package com.ralleria.android.neutron.rootdetector.internal;

import com.ralleria.android.neutron.commons.AppLocalConfig;
import com.ralleria.android.neutron.rootdetector.internal.rootbeer.RootBeerCheckUseCase;
import com.ralleria.android.neutron.rootdetector.internal.safetynet.SafetyNetRootCheckUseCase;
import com.ralleria.android.neutron.rootdetector.internal.safetynet.SafetyNetSharedPrefsWrapper;
import com.quadafen.playplex.settings.dev.DevSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootCheckerImpl_Factory implements Factory<RootCheckerImpl> {
  private final Provider<AppLocalConfig> appLocalConfigProvider;

  private final Provider<RootBeerCheckUseCase> rootBeerCheckUseCaseProvider;

  private final Provider<SafetyNetRootCheckUseCase> safetyNetRootCheckUseCaseProvider;

  private final Provider<SafetyNetSharedPrefsWrapper> sharedPrefsWrapperProvider;

  private final Provider<DevSettings> devSettingsProvider;

  public RootCheckerImpl_Factory(Provider<AppLocalConfig> appLocalConfigProvider,
      Provider<RootBeerCheckUseCase> rootBeerCheckUseCaseProvider,
      Provider<SafetyNetRootCheckUseCase> safetyNetRootCheckUseCaseProvider,
      Provider<SafetyNetSharedPrefsWrapper> sharedPrefsWrapperProvider,
      Provider<DevSettings> devSettingsProvider) {
    this.appLocalConfigProvider = appLocalConfigProvider;
    this.rootBeerCheckUseCaseProvider = rootBeerCheckUseCaseProvider;
    this.safetyNetRootCheckUseCaseProvider = safetyNetRootCheckUseCaseProvider;
    this.sharedPrefsWrapperProvider = sharedPrefsWrapperProvider;
    this.devSettingsProvider = devSettingsProvider;
  }

  @Override
  public RootCheckerImpl get() {
    // All five dependencies are fetched eagerly, in constructor order. Whether they are shared or
    // new each time depends on how their providers were bound, not on this factory.
    return newInstance(appLocalConfigProvider.get(), rootBeerCheckUseCaseProvider.get(), safetyNetRootCheckUseCaseProvider.get(), sharedPrefsWrapperProvider.get(), devSettingsProvider.get());
  }

  public static RootCheckerImpl_Factory create(
      Provider<AppLocalConfig> appLocalConfigProvider,
      Provider<RootBeerCheckUseCase> rootBeerCheckUseCaseProvider,
      Provider<SafetyNetRootCheckUseCase> safetyNetRootCheckUseCaseProvider,
      Provider<SafetyNetSharedPrefsWrapper> sharedPrefsWrapperProvider,
      Provider<DevSettings> devSettingsProvider) {
    return new RootCheckerImpl_Factory(appLocalConfigProvider, rootBeerCheckUseCaseProvider, safetyNetRootCheckUseCaseProvider, sharedPrefsWrapperProvider, devSettingsProvider);
  }

  /**
   * Builds a checker from ready values without providers. The argument order must match the
   * RootCheckerImpl constructor, since the values are forwarded unchanged.
   */
  public static RootCheckerImpl newInstance(AppLocalConfig appLocalConfig,
      RootBeerCheckUseCase rootBeerCheckUseCase,
      SafetyNetRootCheckUseCase safetyNetRootCheckUseCase,
      SafetyNetSharedPrefsWrapper sharedPrefsWrapper, DevSettings devSettings) {
    return new RootCheckerImpl(appLocalConfig, rootBeerCheckUseCase, safetyNetRootCheckUseCase, sharedPrefsWrapper, devSettings);
  }
}

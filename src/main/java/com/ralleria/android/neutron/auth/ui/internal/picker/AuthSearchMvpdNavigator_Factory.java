/*
 * Builds AuthSearchMvpdNavigator objects from a Dagger provider of AndroidUiComponent and one of
 * AuthRoadblockConfig. get() takes one value from each and passes them, in that order, to
 * newInstance, which runs the constructor. newInstance also serves callers that already hold both
 * values.
 */
package com.ralleria.android.neutron.auth.ui.internal.picker;

import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent;
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthRoadblockConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthSearchMvpdNavigator_Factory implements Factory<AuthSearchMvpdNavigator> {
  private final Provider<AndroidUiComponent> androidUiComponentProvider;

  private final Provider<AuthRoadblockConfig> roadblockConfigProvider;

  /**
   * Keeps the providers as given, with no checks; a null provider fails only once get() is called.
   */
  public AuthSearchMvpdNavigator_Factory(Provider<AndroidUiComponent> androidUiComponentProvider,
      Provider<AuthRoadblockConfig> roadblockConfigProvider) {
    this.androidUiComponentProvider = androidUiComponentProvider;
    this.roadblockConfigProvider = roadblockConfigProvider;
  }

  /**
   * Each call produces a fresh navigator, and the component and config it receives are whatever
   * the providers yield at that moment.
   */
  @Override
  public AuthSearchMvpdNavigator get() {
    return newInstance(androidUiComponentProvider.get(), roadblockConfigProvider.get());
  }

  public static AuthSearchMvpdNavigator_Factory create(
      Provider<AndroidUiComponent> androidUiComponentProvider,
      Provider<AuthRoadblockConfig> roadblockConfigProvider) {
    return new AuthSearchMvpdNavigator_Factory(androidUiComponentProvider, roadblockConfigProvider);
  }

  public static AuthSearchMvpdNavigator newInstance(AndroidUiComponent androidUiComponent,
      AuthRoadblockConfig roadblockConfig) {
    return new AuthSearchMvpdNavigator(androidUiComponent, roadblockConfig);
  }
}

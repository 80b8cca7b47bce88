/*
 * Supplies AuthUiNavigatorFactoryImpl to Dagger by combining three dependencies: an
 * AuthRoadblockConfig, an AndroidUiComponentFactory from the auth API, and a NavIdParamUpdater.
 * create stores the providers, get resolves all three and calls the constructor, and newInstance
 * takes the values directly. Either way the same constructor is reached, whether or not a
 * component is involved.
 */
package com.ralleria.android.neutron.auth.ui.internal;

import com.ralleria.android.auth.api.base.androidui.AndroidUiComponentFactory;
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthRoadblockConfig;
import com.ralleria.android.neutron.modulesapi.bento.NavIdParamUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthUiNavigatorFactoryImpl_Factory implements Factory<AuthUiNavigatorFactoryImpl> {
  /**
   * Provides the roadblock configuration that is passed as the constructor's first argument. The
   * field order mirrors the constructor's parameter order.
   */
  private final Provider<AuthRoadblockConfig> roadblockConfigProvider;

  private final Provider<AndroidUiComponentFactory> androidUiComponentFactoryProvider;

  private final Provider<NavIdParamUpdater> navIdParamUpdaterProvider;

  public AuthUiNavigatorFactoryImpl_Factory(Provider<AuthRoadblockConfig> roadblockConfigProvider,
      Provider<AndroidUiComponentFactory> androidUiComponentFactoryProvider,
      Provider<NavIdParamUpdater> navIdParamUpdaterProvider) {
    this.roadblockConfigProvider = roadblockConfigProvider;
    this.androidUiComponentFactoryProvider = androidUiComponentFactoryProvider;
    this.navIdParamUpdaterProvider = navIdParamUpdaterProvider;
  }

  @Override
  public AuthUiNavigatorFactoryImpl get() {
    // Every call returns a separate AuthUiNavigatorFactoryImpl, each holding the dependencies its
    // providers return at that moment.
    return new AuthUiNavigatorFactoryImpl(roadblockConfigProvider.get(), androidUiComponentFactoryProvider.get(), navIdParamUpdaterProvider.get());
  }

  public static AuthUiNavigatorFactoryImpl_Factory create(
      Provider<AuthRoadblockConfig> roadblockConfigProvider,
      Provider<AndroidUiComponentFactory> androidUiComponentFactoryProvider,
      Provider<NavIdParamUpdater> navIdParamUpdaterProvider) {
    return new AuthUiNavigatorFactoryImpl_Factory(roadblockConfigProvider, androidUiComponentFactoryProvider, navIdParamUpdaterProvider);
  }

  public static AuthUiNavigatorFactoryImpl newInstance(AuthRoadblockConfig roadblockConfig,
      AndroidUiComponentFactory androidUiComponentFactory, NavIdParamUpdater navIdParamUpdater) {
    return new AuthUiNavigatorFactoryImpl(roadblockConfig, androidUiComponentFactory, navIdParamUpdater);
  }
}

/*
 * Supplies PlayerPluginBinder objects built around a MediaControlsPresenterFactory, taken from the
 * stored provider when get runs or passed directly to newInstance.
 */
package com.ralleria.android.neutron.player.mediator.wrapper.builder;

import com.quadafen.android.player.controls.MediaControlsPlayerBinding.MediaControlsPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerPluginBinder_Factory implements Factory<PlayerPluginBinder> {
  /**
   * The presenter factory stays behind a provider, so get resolves it once for each binder it
   * builds rather than when this factory is created.
   */
  private final Provider<MediaControlsPresenterFactory> presenterFactoryProvider;

  public PlayerPluginBinder_Factory(
      Provider<MediaControlsPresenterFactory> presenterFactoryProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  @Override
  public PlayerPluginBinder get() {
    return new PlayerPluginBinder(presenterFactoryProvider.get());
  }

  public static PlayerPluginBinder_Factory create(
      Provider<MediaControlsPresenterFactory> presenterFactoryProvider) {
    return new PlayerPluginBinder_Factory(presenterFactoryProvider);
  }

  public static PlayerPluginBinder newInstance(
      MediaControlsPresenterFactory presenterFactory) {
    // Bypasses the provider for callers that already hold a presenter factory.
    return new PlayerPluginBinder(presenterFactory);
  }
}

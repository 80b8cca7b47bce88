/*
 * Builds VMNContentSessionConverterProvider objects from a PlayerFlavorConfig provider and a
 * VMNContentSessionDecoder provider. get() resolves the flavor config first, then the decoder, and
 * passes both to a new converter provider on every call. create() wraps providers in a new
 * factory, and newInstance() accepts resolved values.
 */
package com.ralleria.android.neutron.player.playhead.session;

import com.ralleria.android.neutron.modulesapi.player.PlayerFlavorConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VMNContentSessionConverterProvider_Factory implements Factory<VMNContentSessionConverterProvider> {
  private final Provider<PlayerFlavorConfig> playerFlavorConfigProvider;

  private final Provider<VMNContentSessionDecoder> contentSessionDecoderProvider;

  public VMNContentSessionConverterProvider_Factory(
      Provider<PlayerFlavorConfig> playerFlavorConfigProvider,
      Provider<VMNContentSessionDecoder> contentSessionDecoderProvider) {
    this.playerFlavorConfigProvider = playerFlavorConfigProvider;
    this.contentSessionDecoderProvider = contentSessionDecoderProvider;
  }

  @Override
  public VMNContentSessionConverterProvider get() {
    return new VMNContentSessionConverterProvider(
        playerFlavorConfigProvider.get(), 
        contentSessionDecoderProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike VMNContentSessionDecoder_Factory.create(), which
   * shares one instance. The providers passed in are kept, not resolved, until get() runs.
   */
  public static VMNContentSessionConverterProvider_Factory create(
      Provider<PlayerFlavorConfig> playerFlavorConfigProvider,
      Provider<VMNContentSessionDecoder> contentSessionDecoderProvider) {
    return new VMNContentSessionConverterProvider_Factory(playerFlavorConfigProvider, contentSessionDecoderProvider);
  }

  public static VMNContentSessionConverterProvider newInstance(
      PlayerFlavorConfig playerFlavorConfig, VMNContentSessionDecoder contentSessionDecoder) {
    return new VMNContentSessionConverterProvider(playerFlavorConfig, contentSessionDecoder);
  }
}

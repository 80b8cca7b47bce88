/*
 * Builds LocalPlayheadSaverFactoryImpl objects from three injected providers: a Player, a
 * StoreSessionForConfigUseCase and a VMNContentSessionConverter. The fields hold providers rather
 * than values. get() resolves all three and constructs a new instance on each call. create() makes
 * a factory from providers, and newInstance() builds directly from resolved objects.
 */
package com.ralleria.android.neutron.player.playhead;

import com.ralleria.android.neutron.player.mediator.Player;
import com.ralleria.android.neutron.player.playhead.session.VMNContentSessionConverter;
import com.ralleria.android.neutron.player.usecases.StoreSessionForConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalPlayheadSaverFactoryImpl_Factory implements Factory<LocalPlayheadSaverFactoryImpl> {
  private final Provider<Player> playerProvider;

  /**
   * The field and constructor parameter are named storeSessionUseCase, but the type is
   * StoreSessionForConfigUseCase, and that type is what the target constructor receives.
   */
  private final Provider<StoreSessionForConfigUseCase> storeSessionUseCaseProvider;

  private final Provider<VMNContentSessionConverter> contentSessionConverterProvider;

  public LocalPlayheadSaverFactoryImpl_Factory(Provider<Player> playerProvider,
      Provider<StoreSessionForConfigUseCase> storeSessionUseCaseProvider,
      Provider<VMNContentSessionConverter> contentSessionConverterProvider) {
    this.playerProvider = playerProvider;
    this.storeSessionUseCaseProvider = storeSessionUseCaseProvider;
    this.contentSessionConverterProvider = contentSessionConverterProvider;
  }

  @Override
  public LocalPlayheadSaverFactoryImpl get() {
    return new LocalPlayheadSaverFactoryImpl(
        playerProvider.get(), 
        storeSessionUseCaseProvider.get(), 
        contentSessionConverterProvider.get());
  }

  public static LocalPlayheadSaverFactoryImpl_Factory create(Provider<Player> playerProvider,
      Provider<StoreSessionForConfigUseCase> storeSessionUseCaseProvider,
      Provider<VMNContentSessionConverter> contentSessionConverterProvider) {
    return new LocalPlayheadSaverFactoryImpl_Factory(playerProvider, storeSessionUseCaseProvider, contentSessionConverterProvider);
  }

  /**
   * Takes the same arguments in the same order as get() passes them, so both paths produce
   * instances wired the same way.
   */
  public static LocalPlayheadSaverFactoryImpl newInstance(Player player,
      StoreSessionForConfigUseCase storeSessionUseCase,
      VMNContentSessionConverter contentSessionConverter) {
    return new LocalPlayheadSaverFactoryImpl(player, storeSessionUseCase, contentSessionConverter);
  }
}

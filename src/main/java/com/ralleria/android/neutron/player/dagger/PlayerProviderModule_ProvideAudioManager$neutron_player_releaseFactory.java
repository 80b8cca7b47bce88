/*
 * Supplies an AudioManager by handing a Context from its Provider to the module's provide method
 * and refusing a null result. create builds the factory around a module and a Context Provider.
 * The static provide method runs the step directly when the caller already holds both.
 */
package com.ralleria.android.neutron.player.dagger;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerProviderModule_ProvideAudioManager$neutron_player_releaseFactory implements Factory<AudioManager> {
  private final PlayerProviderModule module;

  private final Provider<Context> contextProvider;

  public PlayerProviderModule_ProvideAudioManager$neutron_player_releaseFactory(PlayerProviderModule module,
      Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioManager get() {  
    return provideAudioManager$neutron_player_release(module, contextProvider.get());
  }

  public static PlayerProviderModule_ProvideAudioManager$neutron_player_releaseFactory create(PlayerProviderModule module, Provider<Context> contextProvider) {  
    return new PlayerProviderModule_ProvideAudioManager$neutron_player_releaseFactory(module, contextProvider);
  }

  /**
   * checkNotNull throws a NullPointerException with the message below if the module returns null,
   * instead of handing null to dependents.
   */
  public static AudioManager provideAudioManager$neutron_player_release(PlayerProviderModule instance, Context context) {  
    return Preconditions.checkNotNull(instance.provideAudioManager$neutron_player_release(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies an AudioManagerWrapper that the module builds from an AudioManager fetched through a
 * Provider, and rejects a null result. Its input type is the type the AudioManager factory in this
 * package yields, so the two can form a chain from Context to AudioManager to wrapper when wired
 * together.
 */
package com.ralleria.android.neutron.player.dagger;

import android.media.AudioManager;

import com.ralleria.android.neutron.modulesapi.audio.AudioManagerWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerProviderModule_ProvideAudioManagerWrapper$neutron_player_releaseFactory implements Factory<AudioManagerWrapper> {
  private final PlayerProviderModule module;

  private final Provider<AudioManager> audioManagerProvider;

  public PlayerProviderModule_ProvideAudioManagerWrapper$neutron_player_releaseFactory(
      PlayerProviderModule module, Provider<AudioManager> audioManagerProvider) {  
    this.module = module;
    this.audioManagerProvider = audioManagerProvider;
  }

  /**
   * Nothing is cached here: each call fetches an AudioManager and calls the module again, unless
   * scoping elsewhere adds reuse.
   */
  @Override
  public AudioManagerWrapper get() {  
    return provideAudioManagerWrapper$neutron_player_release(module, audioManagerProvider.get());
  }

  public static PlayerProviderModule_ProvideAudioManagerWrapper$neutron_player_releaseFactory create(PlayerProviderModule module, Provider<AudioManager> audioManagerProvider) {  
    return new PlayerProviderModule_ProvideAudioManagerWrapper$neutron_player_releaseFactory(module, audioManagerProvider);
  }

  public static AudioManagerWrapper provideAudioManagerWrapper$neutron_player_release(PlayerProviderModule instance, AudioManager audioManager) {  
    return Preconditions.checkNotNull(instance.provideAudioManagerWrapper$neutron_player_release(audioManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

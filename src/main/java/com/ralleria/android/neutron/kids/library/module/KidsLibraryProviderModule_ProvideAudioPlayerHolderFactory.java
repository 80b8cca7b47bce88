/*
 * Provides the AudioPlayerHolder from KidsLibraryProviderModule, which needs no other dependency.
 * get() and the static method both call provideAudioPlayerHolder and reject null.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.commons.audio.AudioPlayerHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KidsLibraryProviderModule_ProvideAudioPlayerHolderFactory implements Factory<AudioPlayerHolder> {
  /**
   * Nothing is cached here, so every get() calls the module method again.
   */
  private final KidsLibraryProviderModule module;

  public KidsLibraryProviderModule_ProvideAudioPlayerHolderFactory(
      KidsLibraryProviderModule module) {
    this.module = module;
  }

  @Override
  public AudioPlayerHolder get() {
    return provideAudioPlayerHolder(module);
  }

  public static KidsLibraryProviderModule_ProvideAudioPlayerHolderFactory create(
      KidsLibraryProviderModule module) {
    return new KidsLibraryProviderModule_ProvideAudioPlayerHolderFactory(module);
  }

  public static AudioPlayerHolder provideAudioPlayerHolder(KidsLibraryProviderModule instance) {
    // Throws a NullPointerException with this message instead of returning null.
    return Preconditions.checkNotNull(instance.provideAudioPlayerHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a GetLastPlayingPosition typed to Long, which the module builds from a
 * VideoSessionRepository obtained through a Provider. The Long type parameter is all this class
 * fixes about the position value; the rest comes from the module's method.
 */
package com.ralleria.android.neutron.player.dagger;

import com.ralleria.android.neutron.modulesapi.player.GetLastPlayingPosition;
import com.quadafen.playplex.session.VideoSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerProviderModule_ProvideGetLastPlayingMillisFactory implements Factory<GetLastPlayingPosition<Long>> {
  private final PlayerProviderModule module;

  private final Provider<VideoSessionRepository> videoSessionRepositoryProvider;

  public PlayerProviderModule_ProvideGetLastPlayingMillisFactory(PlayerProviderModule module,
      Provider<VideoSessionRepository> videoSessionRepositoryProvider) {  
    this.module = module;
    this.videoSessionRepositoryProvider = videoSessionRepositoryProvider;
  }

  @Override
  public GetLastPlayingPosition<Long> get() {  
    return provideGetLastPlayingMillis(module, videoSessionRepositoryProvider.get());
  }

  public static PlayerProviderModule_ProvideGetLastPlayingMillisFactory create(PlayerProviderModule module, Provider<VideoSessionRepository> videoSessionRepositoryProvider) {  
    return new PlayerProviderModule_ProvideGetLastPlayingMillisFactory(module, videoSessionRepositoryProvider);
  }

  /**
   * Returns the module's object after checkNotNull, which throws a NullPointerException with the
   * message below on null, so callers of get never receive null.
   */
  public static GetLastPlayingPosition<Long> provideGetLastPlayingMillis(PlayerProviderModule instance, VideoSessionRepository videoSessionRepository) {  
    return Preconditions.checkNotNull(instance.provideGetLastPlayingMillis(videoSessionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

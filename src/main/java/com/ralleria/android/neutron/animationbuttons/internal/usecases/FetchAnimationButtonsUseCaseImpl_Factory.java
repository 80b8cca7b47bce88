/*
 * Builds FetchAnimationButtonsUseCaseImpl from five dependencies: the app configuration, an
 * animation buttons repository, a mapper, a downloader and an animation buttons config. Each is
 * held as a Provider; get resolves all five and passes them to newInstance, which calls the
 * constructor with the arguments in the same order. Both create and the public constructor only
 * store the providers, so building this factory resolves nothing.
 */
package com.ralleria.android.neutron.animationbuttons.internal.usecases;

import com.ralleria.android.neutron.animationbuttons.internal.download.AnimationButtonsMapper;
import com.ralleria.android.neutron.animationbuttons.internal.download.AnimationButtonsRepository;
import com.ralleria.android.neutron.modulesapi.animationbuttons.AnimationButtonsConfig;
import com.ralleria.android.neutron.modulesapi.animationbuttons.AnimationButtonsDownloader;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchAnimationButtonsUseCaseImpl_Factory implements Factory<FetchAnimationButtonsUseCaseImpl> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<AnimationButtonsRepository> repositoryProvider;

  private final Provider<AnimationButtonsMapper> animationButtonsMapperProvider;

  private final Provider<AnimationButtonsDownloader> animationButtonsDownloaderProvider;

  private final Provider<AnimationButtonsConfig> animationButtonsConfigProvider;

  /**
   * Providers are only stored here and none is called until get, so a dependency that cannot be
   * built shows up when get is called, not when the factory is created.
   */
  public FetchAnimationButtonsUseCaseImpl_Factory(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<AnimationButtonsRepository> repositoryProvider,
      Provider<AnimationButtonsMapper> animationButtonsMapperProvider,
      Provider<AnimationButtonsDownloader> animationButtonsDownloaderProvider,
      Provider<AnimationButtonsConfig> animationButtonsConfigProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.repositoryProvider = repositoryProvider;
    this.animationButtonsMapperProvider = animationButtonsMapperProvider;
    this.animationButtonsDownloaderProvider = animationButtonsDownloaderProvider;
    this.animationButtonsConfigProvider = animationButtonsConfigProvider;
  }

  /**
   * Resolves the providers left to right, appConfiguration first and config last, on every call,
   * and returns a new use case each time; if one provider throws, the later ones are never
   * queried.
   */
  @Override
  public FetchAnimationButtonsUseCaseImpl get() {
    return newInstance(appConfigurationProvider.get(), repositoryProvider.get(), animationButtonsMapperProvider.get(), animationButtonsDownloaderProvider.get(), animationButtonsConfigProvider.get());
  }

  public static FetchAnimationButtonsUseCaseImpl_Factory create(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<AnimationButtonsRepository> repositoryProvider,
      Provider<AnimationButtonsMapper> animationButtonsMapperProvider,
      Provider<AnimationButtonsDownloader> animationButtonsDownloaderProvider,
      Provider<AnimationButtonsConfig> animationButtonsConfigProvider) {
    return new FetchAnimationButtonsUseCaseImpl_Factory(appConfigurationProvider, repositoryProvider, animationButtonsMapperProvider, animationButtonsDownloaderProvider, animationButtonsConfigProvider);
  }

  /**
   * Parameter order must match the constructor exactly; all five parameters have distinct types,
   * so a mix-up fails to compile rather than passing the wrong object.
   */
  public static FetchAnimationButtonsUseCaseImpl newInstance(AppConfiguration appConfiguration,
      AnimationButtonsRepository repository, AnimationButtonsMapper animationButtonsMapper,
      AnimationButtonsDownloader animationButtonsDownloader,
      AnimationButtonsConfig animationButtonsConfig) {
    return new FetchAnimationButtonsUseCaseImpl(appConfiguration, repository, animationButtonsMapper, animationButtonsDownloader, animationButtonsConfig);
  }
}

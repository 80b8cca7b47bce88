/*
 * Supplies HomeViewModel_AssistedFactory instances to the object graph. It holds the four
 * providers that the assisted factory needs and forwards the Provider objects themselves, not
 * their values. As a result, nothing is resolved when the assisted factory is built; resolution
 * happens later, once per HomeViewModel_AssistedFactory.create call. create builds this factory,
 * and both get and newInstance return a new assisted factory on each call.
 */
package com.ralleria.android.neutron.kids.library.internal.home;

import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCase;
import com.ralleria.android.neutron.commons.audio.AudioPlayerHolder;
import com.ralleria.android.neutron.modulesapi.bala.GetBalaScreenStatusUseCase;
import com.ralleria.android.neutron.modulesapi.promoted.FetchPromotedContentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_AssistedFactory_Factory implements Factory<HomeViewModel_AssistedFactory> {
  private final Provider<AuthCheckUseCase> authCheckUseCaseProvider;

  private final Provider<GetBalaScreenStatusUseCase> balaScreenStatusUseCaseProvider;

  private final Provider<AudioPlayerHolder> audioPlayerHolderProvider;

  private final Provider<FetchPromotedContentUseCase> fetchPromotedContentUseCaseProvider;

  public HomeViewModel_AssistedFactory_Factory(
      Provider<AuthCheckUseCase> authCheckUseCaseProvider,
      Provider<GetBalaScreenStatusUseCase> balaScreenStatusUseCaseProvider,
      Provider<AudioPlayerHolder> audioPlayerHolderProvider,
      Provider<FetchPromotedContentUseCase> fetchPromotedContentUseCaseProvider) {
    this.authCheckUseCaseProvider = authCheckUseCaseProvider;
    this.balaScreenStatusUseCaseProvider = balaScreenStatusUseCaseProvider;
    this.audioPlayerHolderProvider = audioPlayerHolderProvider;
    this.fetchPromotedContentUseCaseProvider = fetchPromotedContentUseCaseProvider;
  }

  @Override
  public HomeViewModel_AssistedFactory get() {
    return newInstance(authCheckUseCaseProvider, balaScreenStatusUseCaseProvider, audioPlayerHolderProvider, fetchPromotedContentUseCaseProvider);
  }

  public static HomeViewModel_AssistedFactory_Factory create(
      Provider<AuthCheckUseCase> authCheckUseCaseProvider,
      Provider<GetBalaScreenStatusUseCase> balaScreenStatusUseCaseProvider,
      Provider<AudioPlayerHolder> audioPlayerHolderProvider,
      Provider<FetchPromotedContentUseCase> fetchPromotedContentUseCaseProvider) {
    return new HomeViewModel_AssistedFactory_Factory(authCheckUseCaseProvider, balaScreenStatusUseCaseProvider, audioPlayerHolderProvider, fetchPromotedContentUseCaseProvider);
  }

  /**
   * The parameter order mirrors the HomeViewModel_AssistedFactory constructor: auth check, screen
   * status, audio holder, promoted content. All four Provider types differ, so a swapped argument
   * fails to compile instead of wiring the wrong dependency.
   */
  public static HomeViewModel_AssistedFactory newInstance(
      Provider<AuthCheckUseCase> authCheckUseCaseProvider,
      Provider<GetBalaScreenStatusUseCase> balaScreenStatusUseCaseProvider,
      Provider<AudioPlayerHolder> audioPlayerHolderProvider,
      Provider<FetchPromotedContentUseCase> fetchPromotedContentUseCaseProvider) {
    return new HomeViewModel_AssistedFactory(authCheckUseCaseProvider, balaScreenStatusUseCaseProvider, audioPlayerHolderProvider, fetchPromotedContentUseCaseProvider);
  }
}

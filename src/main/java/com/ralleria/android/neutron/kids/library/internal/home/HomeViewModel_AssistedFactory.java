/*
 * Implements HomeViewModel.Factory, so that a HomeViewModel can be built from injected
 * dependencies plus a SuccessfulSignIn that is known only at call time. Four providers are held
 * and resolved again on every create. The caller's argument is placed between the audio player
 * holder and the promoted-content use case.
 */
package com.ralleria.android.neutron.kids.library.internal.home;

import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCase;
import com.ralleria.android.neutron.commons.audio.AudioPlayerHolder;
import com.ralleria.android.neutron.modulesapi.auth.usecase.SuccessfulSignIn;
import com.ralleria.android.neutron.modulesapi.bala.GetBalaScreenStatusUseCase;
import com.ralleria.android.neutron.modulesapi.promoted.FetchPromotedContentUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class HomeViewModel_AssistedFactory implements HomeViewModel.Factory {
  private final Provider<AuthCheckUseCase> authCheckUseCase;

  private final Provider<GetBalaScreenStatusUseCase> balaScreenStatusUseCase;

  private final Provider<AudioPlayerHolder> audioPlayerHolder;

  private final Provider<FetchPromotedContentUseCase> fetchPromotedContentUseCase;

  /**
   * Takes providers rather than values, so building this factory creates no use case and no audio
   * holder. Resolution waits until create.
   */
  @Inject
  public HomeViewModel_AssistedFactory(Provider<AuthCheckUseCase> authCheckUseCase,
      Provider<GetBalaScreenStatusUseCase> balaScreenStatusUseCase,
      Provider<AudioPlayerHolder> audioPlayerHolder,
      Provider<FetchPromotedContentUseCase> fetchPromotedContentUseCase) {
    this.authCheckUseCase = authCheckUseCase;
    this.balaScreenStatusUseCase = balaScreenStatusUseCase;
    this.audioPlayerHolder = audioPlayerHolder;
    this.fetchPromotedContentUseCase = fetchPromotedContentUseCase;
  }

  @Override
  public HomeViewModel create(SuccessfulSignIn loginSuccess) {
    return new HomeViewModel(authCheckUseCase.get(), balaScreenStatusUseCase.get(), audioPlayerHolder.get(), loginSuccess, fetchPromotedContentUseCase.get());
  }
}

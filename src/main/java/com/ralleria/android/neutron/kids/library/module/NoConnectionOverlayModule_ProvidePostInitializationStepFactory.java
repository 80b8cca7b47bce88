/*
 * Exposes the no-connection overlay presenter as a PostInitializationStep by resolving it from a
 * Provider and passing it to NoConnectionOverlayModule.providePostInitializationStep. It mirrors
 * the AppScopeInitializer factory, which takes the same presenter type, so that presenter type
 * feeds both app-scope initialization and the post-initialization steps. Whether both receive one
 * instance depends on the Provider passed in, because this factory keeps no copy.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.kids.library.internal.overlay.noconnection.NoConnectionOverlayPresenter;
import com.ralleria.android.neutron.modulesapi.core.splash.init.PostInitializationStep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoConnectionOverlayModule_ProvidePostInitializationStepFactory implements Factory<PostInitializationStep> {
  private final NoConnectionOverlayModule module;

  private final Provider<NoConnectionOverlayPresenter> noConnectionOverlayPresenterProvider;

  public NoConnectionOverlayModule_ProvidePostInitializationStepFactory(
      NoConnectionOverlayModule module,
      Provider<NoConnectionOverlayPresenter> noConnectionOverlayPresenterProvider) {
    this.module = module;
    this.noConnectionOverlayPresenterProvider = noConnectionOverlayPresenterProvider;
  }

  @Override
  public PostInitializationStep get() {
    return providePostInitializationStep(module, noConnectionOverlayPresenterProvider.get());
  }

  public static NoConnectionOverlayModule_ProvidePostInitializationStepFactory create(
      NoConnectionOverlayModule module,
      Provider<NoConnectionOverlayPresenter> noConnectionOverlayPresenterProvider) {
    return new NoConnectionOverlayModule_ProvidePostInitializationStepFactory(module, noConnectionOverlayPresenterProvider);
  }

  public static PostInitializationStep providePostInitializationStep(
      NoConnectionOverlayModule module,
      NoConnectionOverlayPresenter noConnectionOverlayPresenter) {
    // The module's step is returned unchanged when non-null; a null step throws
    // NullPointerException here with this message.
    return Preconditions.checkNotNull(module.providePostInitializationStep(noConnectionOverlayPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}

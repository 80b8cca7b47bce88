/*
 * Wraps the no-connection overlay presenter as an AppScopeInitializer: get() resolves a
 * NoConnectionOverlayPresenter from its Provider and passes it to
 * NoConnectionOverlayModule.provideAppScopeInitializer. The same presenter Provider type also
 * feeds the post-initialization step factory. Neither factory caches, so whether the two share one
 * presenter depends on the Provider wired in. A null result from the module is turned into a
 * NullPointerException.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.kids.library.internal.overlay.noconnection.NoConnectionOverlayPresenter;
import com.ralleria.android.neutron.modulesapi.core.AppScopeInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoConnectionOverlayModule_ProvideAppScopeInitializerFactory implements Factory<AppScopeInitializer> {
  private final NoConnectionOverlayModule module;

  private final Provider<NoConnectionOverlayPresenter> noConnectionOverlayPresenterProvider;

  public NoConnectionOverlayModule_ProvideAppScopeInitializerFactory(
      NoConnectionOverlayModule module,
      Provider<NoConnectionOverlayPresenter> noConnectionOverlayPresenterProvider) {
    this.module = module;
    this.noConnectionOverlayPresenterProvider = noConnectionOverlayPresenterProvider;
  }

  @Override
  public AppScopeInitializer get() {
    // The presenter is requested on every get(), and no presenter is kept in this object.
    return provideAppScopeInitializer(module, noConnectionOverlayPresenterProvider.get());
  }

  public static NoConnectionOverlayModule_ProvideAppScopeInitializerFactory create(
      NoConnectionOverlayModule module,
      Provider<NoConnectionOverlayPresenter> noConnectionOverlayPresenterProvider) {
    return new NoConnectionOverlayModule_ProvideAppScopeInitializerFactory(module, noConnectionOverlayPresenterProvider);
  }

  public static AppScopeInitializer provideAppScopeInitializer(NoConnectionOverlayModule module,
      NoConnectionOverlayPresenter noConnectionOverlayPresenter) {
    return Preconditions.checkNotNull(module.provideAppScopeInitializer(noConnectionOverlayPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}

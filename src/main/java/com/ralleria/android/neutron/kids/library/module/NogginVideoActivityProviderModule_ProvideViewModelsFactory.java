/*
 * Builds a HashMap from Integer keys to view-model objects. get() resolves a Lifecycle, a
 * RelatedTrayViewModel and a RelatedTrayConfig, and the static provideViewModels passes them to
 * the module, rejecting a null map. The keys, and which entries go in, are decided entirely by the
 * module method.
 */
package com.ralleria.android.neutron.kids.library.module;

import androidx.lifecycle.Lifecycle;

import com.ralleria.android.neutron.modulesapi.related.video.RelatedTrayConfig;
import com.ralleria.android.neutron.related.video.integrationapi.viewmodel.RelatedTrayViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.HashMap;

import javax.inject.Provider;

/**
 * The value type is Object, so callers must cast entries back to their concrete view-model types.
 */
public final class NogginVideoActivityProviderModule_ProvideViewModelsFactory implements Factory<HashMap<Integer, Object>> {
  private final NogginVideoActivityProviderModule module;

  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<RelatedTrayViewModel> trayViewModelProvider;

  private final Provider<RelatedTrayConfig> configProvider;

  public NogginVideoActivityProviderModule_ProvideViewModelsFactory(
      NogginVideoActivityProviderModule module, Provider<Lifecycle> lifecycleProvider,
      Provider<RelatedTrayViewModel> trayViewModelProvider,
      Provider<RelatedTrayConfig> configProvider) {
    this.module = module;
    this.lifecycleProvider = lifecycleProvider;
    this.trayViewModelProvider = trayViewModelProvider;
    this.configProvider = configProvider;
  }

  @Override
  public HashMap<Integer, Object> get() {
    // The order of resolution is lifecycle, tray view model, then config. All three are fetched on
    // each call, and each call reaches the module again.
    return provideViewModels(module, lifecycleProvider.get(), trayViewModelProvider.get(), configProvider.get());
  }

  public static NogginVideoActivityProviderModule_ProvideViewModelsFactory create(
      NogginVideoActivityProviderModule module, Provider<Lifecycle> lifecycleProvider,
      Provider<RelatedTrayViewModel> trayViewModelProvider,
      Provider<RelatedTrayConfig> configProvider) {
    return new NogginVideoActivityProviderModule_ProvideViewModelsFactory(module, lifecycleProvider, trayViewModelProvider, configProvider);
  }

  public static HashMap<Integer, Object> provideViewModels(
      NogginVideoActivityProviderModule module, Lifecycle lifecycle,
      RelatedTrayViewModel trayViewModel, RelatedTrayConfig config) {
    // Throws NullPointerException if the module returns null; an empty map passes the check.
    return Preconditions.checkNotNull(module.provideViewModels(lifecycle, trayViewModel, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Provides the AnimationButtonsRepository by calling provideAnimationButtonsRepository on a given
 * AnimationButtonsInternalProviderModule instance, passing it a NetworkServicesFactory taken from
 * a provider. The module instance is held directly, while the network factory is fetched only when
 * get() runs, so each get() calls the module method again.
 */
package com.ralleria.android.neutron.animationbuttons.internal.dagger;

import com.ralleria.android.neutron.animationbuttons.internal.download.AnimationButtonsRepository;
import com.ralleria.android.retrofit.NetworkServicesFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnimationButtonsInternalProviderModule_ProvideAnimationButtonsRepositoryFactory implements Factory<AnimationButtonsRepository> {
  private final AnimationButtonsInternalProviderModule module;

  private final Provider<NetworkServicesFactory> networkServicesFactoryProvider;

  public AnimationButtonsInternalProviderModule_ProvideAnimationButtonsRepositoryFactory(
      AnimationButtonsInternalProviderModule module,
      Provider<NetworkServicesFactory> networkServicesFactoryProvider) {
    this.module = module;
    this.networkServicesFactoryProvider = networkServicesFactoryProvider;
  }

  @Override
  public AnimationButtonsRepository get() {
    return provideAnimationButtonsRepository(module, networkServicesFactoryProvider.get());
  }

  public static AnimationButtonsInternalProviderModule_ProvideAnimationButtonsRepositoryFactory create(
      AnimationButtonsInternalProviderModule module,
      Provider<NetworkServicesFactory> networkServicesFactoryProvider) {
    return new AnimationButtonsInternalProviderModule_ProvideAnimationButtonsRepositoryFactory(module, networkServicesFactoryProvider);
  }

  /**
   * Static so callers that already have the module and network factory in hand can skip the
   * provider.
   */
  public static AnimationButtonsRepository provideAnimationButtonsRepository(
      AnimationButtonsInternalProviderModule instance,
      NetworkServicesFactory networkServicesFactory) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // method returns null, so a null repository fails here instead of reaching the code that
    // injects it.
    return Preconditions.checkNotNull(instance.provideAnimationButtonsRepository(networkServicesFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

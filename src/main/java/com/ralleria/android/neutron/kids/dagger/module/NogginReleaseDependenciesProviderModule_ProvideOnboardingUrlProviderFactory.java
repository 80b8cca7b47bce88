/*
 * Hands out the onboarding WebApiBaseUrlProvider by asking the wrapped module for it, either
 * through an instance's get() or through the static helper, which both paths share. Nothing is
 * cached here, so every get() calls the module again.
 */
package com.ralleria.android.neutron.kids.dagger.module;

import com.ralleria.android.neutron.webapi.integrationapi.config.WebApiBaseUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NogginReleaseDependenciesProviderModule_ProvideOnboardingUrlProviderFactory implements Factory<WebApiBaseUrlProvider> {
  private final NogginReleaseDependenciesProviderModule module;

  public NogginReleaseDependenciesProviderModule_ProvideOnboardingUrlProviderFactory(
      NogginReleaseDependenciesProviderModule module) {
    this.module = module;
  }

  @Override
  public WebApiBaseUrlProvider get() {
    return provideOnboardingUrlProvider(module);
  }

  public static NogginReleaseDependenciesProviderModule_ProvideOnboardingUrlProviderFactory create(
      NogginReleaseDependenciesProviderModule module) {
    return new NogginReleaseDependenciesProviderModule_ProvideOnboardingUrlProviderFactory(module);
  }

  public static WebApiBaseUrlProvider provideOnboardingUrlProvider(
      NogginReleaseDependenciesProviderModule module) {
    // A null from the module is turned into a NullPointerException carrying this message rather
    // than being passed on to the caller.
    return Preconditions.checkNotNull(
        module.provideOnboardingUrlProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

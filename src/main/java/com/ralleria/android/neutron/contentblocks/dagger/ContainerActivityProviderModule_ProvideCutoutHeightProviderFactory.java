/*
 * Produces a CutoutHeightProvider by passing the ContainerActivity to
 * ContainerActivityProviderModule.provideCutoutHeightProvider. get() fetches the activity from its
 * provider on every call and routes through the static method, which callers can also use directly
 * with an activity they already have.
 */
package com.ralleria.android.neutron.contentblocks.dagger;

import com.sybenia.shared.android.ui.CutoutHeightProvider;
import com.ralleria.android.neutron.contentblocks.ContainerActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContainerActivityProviderModule_ProvideCutoutHeightProviderFactory implements Factory<CutoutHeightProvider> {
  private final ContainerActivityProviderModule module;

  private final Provider<ContainerActivity> activityProvider;

  public ContainerActivityProviderModule_ProvideCutoutHeightProviderFactory(
      ContainerActivityProviderModule module, Provider<ContainerActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CutoutHeightProvider get() {
    // The activity is fetched from the provider only when get() runs, not when the factory is
    // built.
    return provideCutoutHeightProvider(module, activityProvider.get());
  }

  public static ContainerActivityProviderModule_ProvideCutoutHeightProviderFactory create(
      ContainerActivityProviderModule module, Provider<ContainerActivity> activityProvider) {
    return new ContainerActivityProviderModule_ProvideCutoutHeightProviderFactory(module, activityProvider);
  }

  public static CutoutHeightProvider provideCutoutHeightProvider(
      ContainerActivityProviderModule instance, ContainerActivity activity) {
    // A null from the module fails here with a NullPointerException rather than reaching the
    // injection site.
    return Preconditions.checkNotNull(instance.provideCutoutHeightProvider(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

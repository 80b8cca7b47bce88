/*
 * Obtains the InitialContainerConfig from a ContainerActivity through
 * ContainerActivityProviderModule.provideInitialContainerConfig. The module and the activity
 * provider are fixed at construction. Each get() reads the activity and delegates to the static
 * provide method, which requires a non-null result.
 */
package com.ralleria.android.neutron.contentblocks.dagger;

import com.ralleria.android.neutron.contentblocks.ContainerActivity;
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContainerActivityProviderModule_ProvideInitialContainerConfigFactory implements Factory<InitialContainerConfig> {
  private final ContainerActivityProviderModule module;

  private final Provider<ContainerActivity> activityProvider;

  public ContainerActivityProviderModule_ProvideInitialContainerConfigFactory(
      ContainerActivityProviderModule module, Provider<ContainerActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public InitialContainerConfig get() {
    // No caching here: every get() asks the module again, so repeated calls may give distinct
    // config objects unless the module returns the same one.
    return provideInitialContainerConfig(module, activityProvider.get());
  }

  public static ContainerActivityProviderModule_ProvideInitialContainerConfigFactory create(
      ContainerActivityProviderModule module, Provider<ContainerActivity> activityProvider) {
    return new ContainerActivityProviderModule_ProvideInitialContainerConfigFactory(module, activityProvider);
  }

  public static InitialContainerConfig provideInitialContainerConfig(
      ContainerActivityProviderModule instance, ContainerActivity activity) {
    // Throws NullPointerException with the quoted message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideInitialContainerConfig(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

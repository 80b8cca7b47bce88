/*
 * Supplies an AdjustTracker as a Dagger Factory by resolving an AdjustWrapper and an
 * AdjustClientConfig on each get() and passing them to the module's provide method. The static
 * provide method is the single path to the module and turns a null result into an exception.
 */
package com.ralleria.android.neutron.adjust.integrationapi;

import com.ralleria.android.neutron.adjust.internal.AdjustWrapper;
import com.ralleria.android.neutron.modulesapi.adjust.AdjustClientConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdjustProviderModule_ProvideAdjustTracker$neutron_adjust_releaseFactory
  implements Factory<AdjustTracker>
{
  private final AdjustProviderModule module;
  private final Provider<AdjustWrapper> adjustWrapperProvider;
  private final Provider<AdjustClientConfig> adjustClientConfigProvider;
  
  public AdjustProviderModule_ProvideAdjustTracker$neutron_adjust_releaseFactory(AdjustProviderModule module, Provider<AdjustWrapper> adjustWrapperProvider, Provider<AdjustClientConfig> adjustClientConfigProvider)
  {
    this.module = module;
    this.adjustWrapperProvider = adjustWrapperProvider;
    this.adjustClientConfigProvider = adjustClientConfigProvider;
  }
  
  @Override
  public AdjustTracker get()
  {
    // Both providers are queried on every call, wrapper first and then config, with nothing cached
    // between calls.
    return provideAdjustTracker$neutron_adjust_release(module, adjustWrapperProvider.get(), adjustClientConfigProvider.get());
  }
  
  public static AdjustProviderModule_ProvideAdjustTracker$neutron_adjust_releaseFactory create(AdjustProviderModule module, Provider<AdjustWrapper> provider, Provider<AdjustClientConfig> provider1)
  {
    return new AdjustProviderModule_ProvideAdjustTracker$neutron_adjust_releaseFactory(module, provider, provider1);
  }
  
  public static AdjustTracker provideAdjustTracker$neutron_adjust_release(AdjustProviderModule module, AdjustWrapper wrapper, AdjustClientConfig config)
  {
    // Rejects a null from the module with a NullPointerException rather than letting it reach code
    // that asked for an AdjustTracker.
    return Preconditions.checkNotNull(module.provideAdjustTracker$neutron_adjust_release(wrapper, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies AdjustMarketingIdsProviderImpl through its constructor, with no module involved: get()
 * resolves a wrapper and a client config and passes them in that order.
 */
package com.ralleria.android.neutron.adjust.internal;

import com.ralleria.android.neutron.modulesapi.adjust.AdjustClientConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdjustMarketingIdsProviderImpl_Factory
  implements Factory<AdjustMarketingIdsProviderImpl>
{
  private final Provider<AdjustWrapper> adjustWrapperProvider;
  private final Provider<AdjustClientConfig> adjustClientConfigProvider;
  
  public AdjustMarketingIdsProviderImpl_Factory(Provider<AdjustWrapper> adjustWrapperProvider, Provider<AdjustClientConfig> adjustClientConfigProvider)
  {
    this.adjustWrapperProvider = adjustWrapperProvider;
    this.adjustClientConfigProvider = adjustClientConfigProvider;
  }
  
  @Override
  public AdjustMarketingIdsProviderImpl get()
  {
    // A new object is built on every call; this factory itself caches nothing.
    return new AdjustMarketingIdsProviderImpl(adjustWrapperProvider.get(), adjustClientConfigProvider.get());
  }
  
  public static AdjustMarketingIdsProviderImpl_Factory create(Provider<AdjustWrapper> provider, Provider<AdjustClientConfig> provider1)
  {
    return new AdjustMarketingIdsProviderImpl_Factory(provider, provider1);
  }
  
  /**
   * Builds the same object from ready values, for callers that hold instances rather than
   * providers; no null check is made here.
   */
  public static AdjustMarketingIdsProviderImpl newInstance(AdjustWrapper wrapper, AdjustClientConfig config)
  {
    return new AdjustMarketingIdsProviderImpl(wrapper, config);
  }
}

package com.ralleria.android.neutron.agegate.internal;

import com.ralleria.android.neutron.modulesapi.agegate.AgeGateStorageFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for AgeGateResultReceiverFactoryImpl. The storage factory is taken from its provider on
 * every get(), so any sharing of it depends on that provider.
 */
public final class AgeGateResultReceiverFactoryImpl_Factory
  implements Factory<AgeGateResultReceiverFactoryImpl>
{
  private final Provider<AgeGateStorageFactory> ageGateStorageFactoryProvider;
  
  public AgeGateResultReceiverFactoryImpl_Factory(Provider<AgeGateStorageFactory> ageGateStorageFactoryProvider)
  {
    this.ageGateStorageFactoryProvider = ageGateStorageFactoryProvider;
  }
  
  @Override
  public AgeGateResultReceiverFactoryImpl get()
  {
    return new AgeGateResultReceiverFactoryImpl(ageGateStorageFactoryProvider.get());
  }
  
  public static AgeGateResultReceiverFactoryImpl_Factory create(Provider<AgeGateStorageFactory> provider)
  {
    return new AgeGateResultReceiverFactoryImpl_Factory(provider);
  }
  
  /**
   * Takes a ready AgeGateStorageFactory, for callers that do not go through a provider.
   */
  public static AgeGateResultReceiverFactoryImpl newInstance(AgeGateStorageFactory factory)
  {
    return new AgeGateResultReceiverFactoryImpl(factory);
  }
}

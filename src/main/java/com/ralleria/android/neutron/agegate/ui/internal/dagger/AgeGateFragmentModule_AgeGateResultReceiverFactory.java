/*
 * Supplies an AgeGateResultReceiver by delegating to the ageGateResultReceiver method of an
 * AgeGateFragmentModule instance. On each get it resolves the receiver factory, the dialog
 * fragment and the app configuration from their providers, then calls the module method with them
 * and rejects a null result. The module object is held directly rather than through a provider, so
 * every receiver comes from the same module instance.
 */
package com.ralleria.android.neutron.agegate.ui.internal.dagger;

import com.ralleria.android.neutron.agegate.ui.internal.AgeGateDialogFragment;
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateResultReceiver;
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateResultReceiverFactory;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AgeGateFragmentModule_AgeGateResultReceiverFactory implements Factory<AgeGateResultReceiver> {
  private final AgeGateFragmentModule module;

  private final Provider<AgeGateResultReceiverFactory> factoryProvider;

  private final Provider<AgeGateDialogFragment> fragmentProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public AgeGateFragmentModule_AgeGateResultReceiverFactory(AgeGateFragmentModule module,
      Provider<AgeGateResultReceiverFactory> factoryProvider,
      Provider<AgeGateDialogFragment> fragmentProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.fragmentProvider = fragmentProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public AgeGateResultReceiver get() {
    // Nothing is cached here, so each get resolves all three arguments again and calls the module
    // method again.
    return ageGateResultReceiver(module, factoryProvider.get(), fragmentProvider.get(), appConfigurationProvider.get());
  }

  public static AgeGateFragmentModule_AgeGateResultReceiverFactory create(
      AgeGateFragmentModule module, Provider<AgeGateResultReceiverFactory> factoryProvider,
      Provider<AgeGateDialogFragment> fragmentProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new AgeGateFragmentModule_AgeGateResultReceiverFactory(module, factoryProvider, fragmentProvider, appConfigurationProvider);
  }

  public static AgeGateResultReceiver ageGateResultReceiver(AgeGateFragmentModule instance,
      AgeGateResultReceiverFactory factory, AgeGateDialogFragment fragment,
      AppConfiguration appConfiguration) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so callers never receive a null receiver.
    return Preconditions.checkNotNull(instance.ageGateResultReceiver(factory, fragment, appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Provides an UpdateOverlayNavigator by passing the NogginMainActivity and an
 * UpdateOverlayNavigatorFactory, both pulled from providers, to NogginMainActivityProviderModule.
 * get() resolves the two providers and delegates to the static provideUpdateOverlayNavigator. That
 * method wraps the module call in checkNotNull, so a null navigator fails with a
 * NullPointerException instead of spreading.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.kids.library.internal.home.NogginMainActivity;
import com.ralleria.android.neutron.modulesapi.update.UpdateOverlayNavigator;
import com.ralleria.android.neutron.modulesapi.update.UpdateOverlayNavigatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NogginMainActivityProviderModule_ProvideUpdateOverlayNavigatorFactory implements Factory<UpdateOverlayNavigator> {
  private final NogginMainActivityProviderModule module;

  private final Provider<NogginMainActivity> activityProvider;

  private final Provider<UpdateOverlayNavigatorFactory> factoryProvider;

  public NogginMainActivityProviderModule_ProvideUpdateOverlayNavigatorFactory(
      NogginMainActivityProviderModule module, Provider<NogginMainActivity> activityProvider,
      Provider<UpdateOverlayNavigatorFactory> factoryProvider) {
    // Stores references only; no provider is touched until get().
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public UpdateOverlayNavigator get() {
    // The activity is resolved first, then the factory. Both are requested on every call because
    // nothing here keeps the previous navigator.
    return provideUpdateOverlayNavigator(module, activityProvider.get(), factoryProvider.get());
  }

  public static NogginMainActivityProviderModule_ProvideUpdateOverlayNavigatorFactory create(
      NogginMainActivityProviderModule module, Provider<NogginMainActivity> activityProvider,
      Provider<UpdateOverlayNavigatorFactory> factoryProvider) {
    return new NogginMainActivityProviderModule_ProvideUpdateOverlayNavigatorFactory(module, activityProvider, factoryProvider);
  }

  /**
   * This method needs no factory object, but it requires the same module instance and already
   * resolved dependencies.
   */
  public static UpdateOverlayNavigator provideUpdateOverlayNavigator(
      NogginMainActivityProviderModule instance, NogginMainActivity activity,
      UpdateOverlayNavigatorFactory factory) {
    return Preconditions.checkNotNull(instance.provideUpdateOverlayNavigator(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

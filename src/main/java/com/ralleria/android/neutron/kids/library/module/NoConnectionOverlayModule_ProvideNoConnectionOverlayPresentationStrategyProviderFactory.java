/*
 * Assembles a NoConnectionOverlayPresentationStrategyProvider from three injected collaborators: a
 * NeutronConnectivityManager, an IsOfflineModeEnabledInfoProvider and a NogginDialogNavigator.
 * get() resolves each Provider and hands the values through the static method to
 * NoConnectionOverlayModule.provideNoConnectionOverlayPresentationStrategyProvider, and that
 * static method enforces a non-null result. The presenter factory takes a Provider of this same
 * type, so this binding sits one step upstream in the no-connection overlay chain.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.kids.library.internal.navigation.NogginDialogNavigator;
import com.ralleria.android.neutron.kids.library.internal.overlay.noconnection.NoConnectionOverlayPresentationStrategyProvider;
import com.ralleria.android.neutron.modulesapi.connectivitymanager.IsOfflineModeEnabledInfoProvider;
import com.ralleria.android.neutron.modulesapi.connectivitymanager.NeutronConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoConnectionOverlayModule_ProvideNoConnectionOverlayPresentationStrategyProviderFactory implements Factory<NoConnectionOverlayPresentationStrategyProvider> {
  private final NoConnectionOverlayModule module;

  private final Provider<NeutronConnectivityManager> connectivityManagerProvider;

  /**
   * The field name lacks the Provider suffix its siblings carry, but it still holds a Provider
   * that is resolved on each get().
   */
  private final Provider<IsOfflineModeEnabledInfoProvider> isOfflineModeEnabledInfoProvider;

  private final Provider<NogginDialogNavigator> dialogNavigatorProvider;

  public NoConnectionOverlayModule_ProvideNoConnectionOverlayPresentationStrategyProviderFactory(
      NoConnectionOverlayModule module,
      Provider<NeutronConnectivityManager> connectivityManagerProvider,
      Provider<IsOfflineModeEnabledInfoProvider> isOfflineModeEnabledInfoProvider,
      Provider<NogginDialogNavigator> dialogNavigatorProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.isOfflineModeEnabledInfoProvider = isOfflineModeEnabledInfoProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
  }

  @Override
  public NoConnectionOverlayPresentationStrategyProvider get() {
    // Java evaluates the three get() calls left to right, so the connectivity manager is resolved
    // first; if any Provider throws, the later ones are not asked and the module method never
    // runs.
    return provideNoConnectionOverlayPresentationStrategyProvider(module, connectivityManagerProvider.get(), isOfflineModeEnabledInfoProvider.get(), dialogNavigatorProvider.get());
  }

  public static NoConnectionOverlayModule_ProvideNoConnectionOverlayPresentationStrategyProviderFactory create(
      NoConnectionOverlayModule module,
      Provider<NeutronConnectivityManager> connectivityManagerProvider,
      Provider<IsOfflineModeEnabledInfoProvider> isOfflineModeEnabledInfoProvider,
      Provider<NogginDialogNavigator> dialogNavigatorProvider) {
    return new NoConnectionOverlayModule_ProvideNoConnectionOverlayPresentationStrategyProviderFactory(module, connectivityManagerProvider, isOfflineModeEnabledInfoProvider, dialogNavigatorProvider);
  }

  /**
   * Exposed statically so code that already holds the three collaborators can obtain the strategy
   * provider without Provider wrappers.
   */
  public static NoConnectionOverlayPresentationStrategyProvider provideNoConnectionOverlayPresentationStrategyProvider(
      NoConnectionOverlayModule module, NeutronConnectivityManager connectivityManager,
      IsOfflineModeEnabledInfoProvider isOfflineModeEnabledInfoProvider,
      NogginDialogNavigator dialogNavigator) {
    return Preconditions.checkNotNull(module.provideNoConnectionOverlayPresentationStrategyProvider(connectivityManager, isOfflineModeEnabledInfoProvider, dialogNavigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies an AgeGateController for UpdateOverlayAgeGateNavigationControllerFragment by gathering
 * three inputs, an AgeGateControllerFactory, the fragment and a DialogNavigator, and passing them
 * with the module to the module's provideAgeGateController, which builds the controller. Only the
 * module and the three providers are kept between calls, so each get() resolves all three again
 * before the module builds the result.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.kids.library.internal.update.UpdateOverlayAgeGateNavigationControllerFragment;
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateController;
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateControllerFactory;
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateOverlayAgeGateNavigationControllerFragmentModule_ProvideAgeGateControllerFactory implements Factory<AgeGateController> {
  private final UpdateOverlayAgeGateNavigationControllerFragmentModule module;

  private final Provider<AgeGateControllerFactory> factoryProvider;

  private final Provider<UpdateOverlayAgeGateNavigationControllerFragment> fragmentProvider;

  private final Provider<DialogNavigator> navigatorProvider;

  public UpdateOverlayAgeGateNavigationControllerFragmentModule_ProvideAgeGateControllerFactory(
      UpdateOverlayAgeGateNavigationControllerFragmentModule module,
      Provider<AgeGateControllerFactory> factoryProvider,
      Provider<UpdateOverlayAgeGateNavigationControllerFragment> fragmentProvider,
      Provider<DialogNavigator> navigatorProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.fragmentProvider = fragmentProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public AgeGateController get() {
    // The providers are read left to right on every call, so any reuse of the fragment or
    // navigator comes from how those providers are scoped, not from this class.
    return provideAgeGateController(module, factoryProvider.get(), fragmentProvider.get(), navigatorProvider.get());
  }

  /**
   * This static construction path only wraps the four references and resolves nothing until get()
   * runs.
   */
  public static UpdateOverlayAgeGateNavigationControllerFragmentModule_ProvideAgeGateControllerFactory create(
      UpdateOverlayAgeGateNavigationControllerFragmentModule module,
      Provider<AgeGateControllerFactory> factoryProvider,
      Provider<UpdateOverlayAgeGateNavigationControllerFragment> fragmentProvider,
      Provider<DialogNavigator> navigatorProvider) {
    return new UpdateOverlayAgeGateNavigationControllerFragmentModule_ProvideAgeGateControllerFactory(module, factoryProvider, fragmentProvider, navigatorProvider);
  }

  public static AgeGateController provideAgeGateController(
      UpdateOverlayAgeGateNavigationControllerFragmentModule instance,
      AgeGateControllerFactory factory, UpdateOverlayAgeGateNavigationControllerFragment fragment,
      DialogNavigator navigator) {
    // A null from the module throws NullPointerException with this message, so a missing
    // controller fails here at provision instead of later at first use.
    return Preconditions.checkNotNull(instance.provideAgeGateController(factory, fragment, navigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}

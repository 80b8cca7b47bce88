/*
 * Provides an AgeGateController for Dagger by calling provideAgeGateController on a
 * GrownupsAgeGateNavigationControllerFragmentProviderModule. The call receives an
 * AgeGateControllerFactory, the grown-ups age-gate fragment and a DialogNavigator. The module
 * instance is held directly, while the three inputs come from providers that are fetched on each
 * get. A null result from the module is rejected with a NullPointerException.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.kids.library.internal.grownups.GrownupsAgeGateNavigationControllerFragment;
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateController;
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateControllerFactory;
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GrownupsAgeGateNavigationControllerFragmentProviderModule_ProvideAgeGateControllerFactory implements Factory<AgeGateController> {
  /**
   * Held as a plain reference rather than a provider because every call goes to this one module
   * instance.
   */
  private final GrownupsAgeGateNavigationControllerFragmentProviderModule module;

  private final Provider<AgeGateControllerFactory> factoryProvider;

  private final Provider<GrownupsAgeGateNavigationControllerFragment> fragmentAgeGateProvider;

  private final Provider<DialogNavigator> navigatorProvider;

  public GrownupsAgeGateNavigationControllerFragmentProviderModule_ProvideAgeGateControllerFactory(
      GrownupsAgeGateNavigationControllerFragmentProviderModule module,
      Provider<AgeGateControllerFactory> factoryProvider,
      Provider<GrownupsAgeGateNavigationControllerFragment> fragmentAgeGateProvider,
      Provider<DialogNavigator> navigatorProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.fragmentAgeGateProvider = fragmentAgeGateProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public AgeGateController get() {
    // Providers are read in the order factory, fragment, navigator, and the module method is
    // called again on each get.
    return provideAgeGateController(module, factoryProvider.get(), fragmentAgeGateProvider.get(), navigatorProvider.get());
  }

  public static GrownupsAgeGateNavigationControllerFragmentProviderModule_ProvideAgeGateControllerFactory create(
      GrownupsAgeGateNavigationControllerFragmentProviderModule module,
      Provider<AgeGateControllerFactory> factoryProvider,
      Provider<GrownupsAgeGateNavigationControllerFragment> fragmentAgeGateProvider,
      Provider<DialogNavigator> navigatorProvider) {
    return new GrownupsAgeGateNavigationControllerFragmentProviderModule_ProvideAgeGateControllerFactory(module, factoryProvider, fragmentAgeGateProvider, navigatorProvider);
  }

  public static AgeGateController provideAgeGateController(
      GrownupsAgeGateNavigationControllerFragmentProviderModule instance,
      AgeGateControllerFactory factory, GrownupsAgeGateNavigationControllerFragment fragment,
      DialogNavigator navigator) {
    // Preconditions.checkNotNull throws with the given message if the module returns null, since
    // the provides method is not marked Nullable.
    return Preconditions.checkNotNull(instance.provideAgeGateController(factory, fragment, navigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}

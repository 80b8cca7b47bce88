/*
 * Supplies a PavNavigator tied to the promoted overlay dialog fragment. The stored module, a
 * PavNavigatorFactory and the fragment come together in the static providePavNavigator, which
 * calls the module and enforces a non-null result. get is the instance path that feeds it current
 * provider values.
 */
package com.ralleria.android.neutron.promoted.overlay.internal.dagger;

import com.ralleria.android.neutron.modulesapi.pav.PavNavigator;
import com.ralleria.android.neutron.modulesapi.pav.PavNavigatorFactory;
import com.ralleria.android.neutron.promoted.overlay.internal.PromotedOverlayDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromotedOverlayDialogFragmentModule_ProvidePavNavigatorFactory implements Factory<PavNavigator> {
  private final PromotedOverlayDialogFragmentModule module;

  private final Provider<PavNavigatorFactory> pavNavigatorFactoryProvider;

  private final Provider<PromotedOverlayDialogFragment> fragmentProvider;

  public PromotedOverlayDialogFragmentModule_ProvidePavNavigatorFactory(
      PromotedOverlayDialogFragmentModule module,
      Provider<PavNavigatorFactory> pavNavigatorFactoryProvider,
      Provider<PromotedOverlayDialogFragment> fragmentProvider) {
    this.module = module;
    this.pavNavigatorFactoryProvider = pavNavigatorFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PavNavigator get() {
    // The factory is fetched before the fragment, and neither is cached, so repeated get calls may
    // yield distinct navigators.
    return providePavNavigator(module, pavNavigatorFactoryProvider.get(), fragmentProvider.get());
  }

  public static PromotedOverlayDialogFragmentModule_ProvidePavNavigatorFactory create(
      PromotedOverlayDialogFragmentModule module,
      Provider<PavNavigatorFactory> pavNavigatorFactoryProvider,
      Provider<PromotedOverlayDialogFragment> fragmentProvider) {
    return new PromotedOverlayDialogFragmentModule_ProvidePavNavigatorFactory(module, pavNavigatorFactoryProvider, fragmentProvider);
  }

  public static PavNavigator providePavNavigator(PromotedOverlayDialogFragmentModule instance,
      PavNavigatorFactory pavNavigatorFactory, PromotedOverlayDialogFragment fragment) {
    // Being static lets callers that already hold the arguments skip the provider path; it still
    // fails fast with NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.providePavNavigator(pavNavigatorFactory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a NogginDialogNavigator on demand. get() pulls a DialogNavigatorFactory from its
 * provider and hands it, with the stored module, to the static provideNogginDialogNavigator, which
 * calls the module and rejects a null result. The constructor and create() only store their
 * arguments, so nothing is resolved until get() runs.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.kids.library.internal.navigation.NogginDialogNavigator;
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NogginNavigationProviderModule_ProvideNogginDialogNavigatorFactory implements Factory<NogginDialogNavigator> {
  private final NogginNavigationProviderModule module;

  private final Provider<DialogNavigatorFactory> dialogNavigatorFactoryProvider;

  public NogginNavigationProviderModule_ProvideNogginDialogNavigatorFactory(
      NogginNavigationProviderModule module,
      Provider<DialogNavigatorFactory> dialogNavigatorFactoryProvider) {
    this.module = module;
    this.dialogNavigatorFactoryProvider = dialogNavigatorFactoryProvider;
  }

  @Override
  public NogginDialogNavigator get() {
    // The factory dependency is resolved again on every call and nothing is cached here, so
    // whether callers share one navigator depends on the provider and the module, not on this
    // class.
    return provideNogginDialogNavigator(module, dialogNavigatorFactoryProvider.get());
  }

  public static NogginNavigationProviderModule_ProvideNogginDialogNavigatorFactory create(
      NogginNavigationProviderModule module,
      Provider<DialogNavigatorFactory> dialogNavigatorFactoryProvider) {
    return new NogginNavigationProviderModule_ProvideNogginDialogNavigatorFactory(module, dialogNavigatorFactoryProvider);
  }

  public static NogginDialogNavigator provideNogginDialogNavigator(
      NogginNavigationProviderModule module, DialogNavigatorFactory dialogNavigatorFactory) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // callers never receive a null navigator.
    return Preconditions.checkNotNull(module.provideNogginDialogNavigator(dialogNavigatorFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

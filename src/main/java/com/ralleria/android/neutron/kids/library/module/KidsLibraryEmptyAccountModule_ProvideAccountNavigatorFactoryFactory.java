/*
 * Exposes the AccountNavigatorFactory from KidsLibraryEmptyAccountModule as a Dagger Factory:
 * create() wraps the module, get() forwards to the static provide method, and that method rejects
 * a null result.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.modulesapi.account.AccountNavigatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KidsLibraryEmptyAccountModule_ProvideAccountNavigatorFactoryFactory implements Factory<AccountNavigatorFactory> {
  private final KidsLibraryEmptyAccountModule module;

  public KidsLibraryEmptyAccountModule_ProvideAccountNavigatorFactoryFactory(
      KidsLibraryEmptyAccountModule module) {
    this.module = module;
  }

  @Override
  public AccountNavigatorFactory get() {
    // No result is stored here, so each repeated get() call reaches the module method again.
    return provideAccountNavigatorFactory(module);
  }

  public static KidsLibraryEmptyAccountModule_ProvideAccountNavigatorFactoryFactory create(
      KidsLibraryEmptyAccountModule module) {
    return new KidsLibraryEmptyAccountModule_ProvideAccountNavigatorFactoryFactory(module);
  }

  public static AccountNavigatorFactory provideAccountNavigatorFactory(
      KidsLibraryEmptyAccountModule instance) {
    // checkNotNull throws a NullPointerException with this text when the module returns null.
    return Preconditions.checkNotNull(instance.provideAccountNavigatorFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

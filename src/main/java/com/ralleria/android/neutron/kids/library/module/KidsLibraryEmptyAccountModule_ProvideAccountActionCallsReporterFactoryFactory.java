/*
 * Supplies the AccountActionCallsReporterFactory binding by delegating to
 * KidsLibraryEmptyAccountModule. Both get() and the static provide method go through the same null
 * check.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.modulesapi.account.AccountActionCallsReporterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KidsLibraryEmptyAccountModule_ProvideAccountActionCallsReporterFactoryFactory implements Factory<AccountActionCallsReporterFactory> {
  /**
   * The module's provideAccountActionCallsReporterFactory method does the real work. This class
   * keeps no cached result, so every get() asks the module again.
   */
  private final KidsLibraryEmptyAccountModule module;

  public KidsLibraryEmptyAccountModule_ProvideAccountActionCallsReporterFactoryFactory(
      KidsLibraryEmptyAccountModule module) {
    this.module = module;
  }

  @Override
  public AccountActionCallsReporterFactory get() {
    return provideAccountActionCallsReporterFactory(module);
  }

  public static KidsLibraryEmptyAccountModule_ProvideAccountActionCallsReporterFactoryFactory create(
      KidsLibraryEmptyAccountModule module) {
    return new KidsLibraryEmptyAccountModule_ProvideAccountActionCallsReporterFactoryFactory(module);
  }

  public static AccountActionCallsReporterFactory provideAccountActionCallsReporterFactory(
      KidsLibraryEmptyAccountModule instance) {
    // If the module returns null, this throws a NullPointerException with this message instead of
    // handing null to the injection site.
    return Preconditions.checkNotNull(instance.provideAccountActionCallsReporterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

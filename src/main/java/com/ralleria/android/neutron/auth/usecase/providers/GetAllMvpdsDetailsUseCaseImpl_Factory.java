/*
 * Supplies GetAllMvpdsDetailsUseCaseImpl to Dagger from two dependencies, MvpdOperations and
 * LogoSchema, each held in its own Provider. get() resolves both and passes them to newInstance(),
 * which calls the constructor with the same argument order.
 */
package com.ralleria.android.neutron.auth.usecase.providers;

import com.ralleria.android.auth.api.MvpdOperations;
import com.ralleria.android.auth.api.accessstatus.model.LogoSchema;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllMvpdsDetailsUseCaseImpl_Factory implements Factory<GetAllMvpdsDetailsUseCaseImpl> {
  private final Provider<MvpdOperations> mvpdOperationsProvider;

  /**
   * Kept separate from the operations provider so the logo schema is looked up independently, and
   * only when get() runs.
   */
  private final Provider<LogoSchema> logoSchemaProvider;

  public GetAllMvpdsDetailsUseCaseImpl_Factory(Provider<MvpdOperations> mvpdOperationsProvider,
      Provider<LogoSchema> logoSchemaProvider) {
    this.mvpdOperationsProvider = mvpdOperationsProvider;
    this.logoSchemaProvider = logoSchemaProvider;
  }

  @Override
  public GetAllMvpdsDetailsUseCaseImpl get() {
    // Both providers are resolved on every call, with MvpdOperations before LogoSchema, because
    // Java evaluates arguments left to right. If the first lookup throws, the second provider is
    // never queried.
    return newInstance(mvpdOperationsProvider.get(), logoSchemaProvider.get());
  }

  public static GetAllMvpdsDetailsUseCaseImpl_Factory create(
      Provider<MvpdOperations> mvpdOperationsProvider,
      Provider<LogoSchema> logoSchemaProvider) {
    return new GetAllMvpdsDetailsUseCaseImpl_Factory(mvpdOperationsProvider, logoSchemaProvider);
  }

  public static GetAllMvpdsDetailsUseCaseImpl newInstance(MvpdOperations mvpdOperations,
      LogoSchema logoSchema) {
    return new GetAllMvpdsDetailsUseCaseImpl(mvpdOperations, logoSchema);
  }
}

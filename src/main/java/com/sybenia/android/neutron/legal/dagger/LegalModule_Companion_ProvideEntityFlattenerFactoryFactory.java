/*
 * Supplies an EntityFlattener.Factory to Dagger by calling the provider method on a held
 * LegalModule.Companion instance, and rejects a null result.
 */
package com.sybenia.android.neutron.legal.dagger;

import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LegalModule_Companion_ProvideEntityFlattenerFactoryFactory implements Factory<EntityFlattener.Factory> {
  private final LegalModule.Companion module;

  public LegalModule_Companion_ProvideEntityFlattenerFactoryFactory(
      LegalModule.Companion module) {
    this.module = module;
  }

  @Override
  public EntityFlattener.Factory get() {
    // Each call reaches the module again and nothing is cached here, so any reuse depends on the
    // module's own method.
    return provideEntityFlattenerFactory(module);
  }

  public static LegalModule_Companion_ProvideEntityFlattenerFactoryFactory create(
      LegalModule.Companion module) {
    return new LegalModule_Companion_ProvideEntityFlattenerFactoryFactory(module);
  }

  public static EntityFlattener.Factory provideEntityFlattenerFactory(LegalModule.Companion instance) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideEntityFlattenerFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

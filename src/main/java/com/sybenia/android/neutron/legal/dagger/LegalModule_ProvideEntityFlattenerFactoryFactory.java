/*
 * Supplies an EntityFlattener.Factory by calling the static LegalModule method, and fails with
 * NullPointerException if that method returns null.
 */
package com.sybenia.android.neutron.legal.dagger;

import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LegalModule_ProvideEntityFlattenerFactoryFactory implements Factory<EntityFlattener.Factory> {
  /**
   * Holds no state, so one shared instance serves every create() call.
   */
  private static final LegalModule_ProvideEntityFlattenerFactoryFactory INSTANCE = new LegalModule_ProvideEntityFlattenerFactoryFactory();

  @Override
  public EntityFlattener.Factory get() {
    // Every get() calls the module method afresh rather than returning a stored value.
    return provideEntityFlattenerFactory();
  }

  public static LegalModule_ProvideEntityFlattenerFactoryFactory create() {
    return INSTANCE;
  }

  public static EntityFlattener.Factory provideEntityFlattenerFactory() {
    return Preconditions.checkNotNull(LegalModule.provideEntityFlattenerFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

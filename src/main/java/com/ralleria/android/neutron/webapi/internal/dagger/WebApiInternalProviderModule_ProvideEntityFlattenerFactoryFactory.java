/*
 * Hands Dagger an EntityFlattener.Factory made by
 * WebApiInternalProviderModule.provideEntityFlattenerFactory. That method takes no other
 * dependency, so this class holds only the module.
 */
package com.ralleria.android.neutron.webapi.internal.dagger;

import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebApiInternalProviderModule_ProvideEntityFlattenerFactoryFactory implements Factory<EntityFlattener.Factory> {
  private final WebApiInternalProviderModule module;

  public WebApiInternalProviderModule_ProvideEntityFlattenerFactoryFactory(
      WebApiInternalProviderModule module) {
    this.module = module;
  }

  @Override
  public EntityFlattener.Factory get() {
    // No Provider is consulted, so the result depends only on what the module method returns on
    // each call.
    return provideEntityFlattenerFactory(module);
  }

  public static WebApiInternalProviderModule_ProvideEntityFlattenerFactoryFactory create(
      WebApiInternalProviderModule module) {
    return new WebApiInternalProviderModule_ProvideEntityFlattenerFactoryFactory(module);
  }

  public static EntityFlattener.Factory provideEntityFlattenerFactory(
      WebApiInternalProviderModule instance) {
    // Rejects a null EntityFlattener.Factory with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideEntityFlattenerFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

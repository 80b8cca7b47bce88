/*
 * Builds LegalTextBuilder objects for injection from three provided parts: Resources, a
 * ClickableTextFactory and a Context. The factory only stores the providers. Each get reads all
 * three and passes them in constructor order to newInstance, which callers can also use directly
 * with values they already have.
 */
package com.ralleria.android.neutron.commons.utils;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegalTextBuilder_Factory implements Factory<LegalTextBuilder> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<ClickableTextFactory> clickableTextFactoryProvider;

  private final Provider<Context> contextProvider;

  public LegalTextBuilder_Factory(Provider<Resources> resourcesProvider,
      Provider<ClickableTextFactory> clickableTextFactoryProvider,
      Provider<Context> contextProvider) {
    this.resourcesProvider = resourcesProvider;
    this.clickableTextFactoryProvider = clickableTextFactoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LegalTextBuilder get() {
    // Providers are read left to right, Resources, then ClickableTextFactory, then Context, on
    // every call; if any of them throws, no LegalTextBuilder is built.
    return newInstance(resourcesProvider.get(), clickableTextFactoryProvider.get(), contextProvider.get());
  }

  public static LegalTextBuilder_Factory create(Provider<Resources> resourcesProvider,
      Provider<ClickableTextFactory> clickableTextFactoryProvider,
      Provider<Context> contextProvider) {
    return new LegalTextBuilder_Factory(resourcesProvider, clickableTextFactoryProvider, contextProvider);
  }

  public static LegalTextBuilder newInstance(Resources resources,
      ClickableTextFactory clickableTextFactory, Context context) {
    return new LegalTextBuilder(resources, clickableTextFactory, context);
  }
}

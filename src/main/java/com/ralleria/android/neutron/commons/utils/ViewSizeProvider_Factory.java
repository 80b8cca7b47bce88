/*
 * Builds ViewSizeProvider objects for injection from a provided Resources object; get reads it and
 * passes it to newInstance.
 */
package com.ralleria.android.neutron.commons.utils;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewSizeProvider_Factory implements Factory<ViewSizeProvider> {
  private final Provider<Resources> resourcesProvider;

  public ViewSizeProvider_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ViewSizeProvider get() {
    // Both the Resources lookup and the new ViewSizeProvider happen on every call; nothing is held
    // between calls.
    return newInstance(resourcesProvider.get());
  }

  public static ViewSizeProvider_Factory create(Provider<Resources> resourcesProvider) {
    return new ViewSizeProvider_Factory(resourcesProvider);
  }

  public static ViewSizeProvider newInstance(Resources resources) {
    return new ViewSizeProvider(resources);
  }
}

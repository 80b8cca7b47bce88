/*
 * Dagger factory for AssetInfoFactory, which takes no dependencies. create returns the one shared
 * INSTANCE because the factory holds no state, while get builds a new AssetInfoFactory on each
 * call.
 */
package com.ralleria.android.neutron.pav.internal.assets;

import dagger.internal.Factory;

public final class AssetInfoFactory_Factory implements Factory<AssetInfoFactory> {
  private static final AssetInfoFactory_Factory INSTANCE = new AssetInfoFactory_Factory();

  @Override
  public AssetInfoFactory get() {
    return newInstance();
  }

  public static AssetInfoFactory_Factory create() {
    return INSTANCE;
  }

  public static AssetInfoFactory newInstance() {
    return new AssetInfoFactory();
  }
}

/*
 * Supplies ContentBlocksContainerNavigatorFactoryImpl objects, which need no constructor
 * arguments.
 */
package com.ralleria.android.neutron.contentblocks.navigation;

import dagger.internal.Factory;

public final class ContentBlocksContainerNavigatorFactoryImpl_Factory implements Factory<ContentBlocksContainerNavigatorFactoryImpl> {
  /**
   * The factory holds no state, so create() returns this one instance to every caller, while each
   * get() still constructs a fresh ContentBlocksContainerNavigatorFactoryImpl.
   */
  private static final ContentBlocksContainerNavigatorFactoryImpl_Factory INSTANCE = new ContentBlocksContainerNavigatorFactoryImpl_Factory();

  @Override
  public ContentBlocksContainerNavigatorFactoryImpl get() {
    return newInstance();
  }

  public static ContentBlocksContainerNavigatorFactoryImpl_Factory create() {
    return INSTANCE;
  }

  public static ContentBlocksContainerNavigatorFactoryImpl newInstance() {
    return new ContentBlocksContainerNavigatorFactoryImpl();
  }
}

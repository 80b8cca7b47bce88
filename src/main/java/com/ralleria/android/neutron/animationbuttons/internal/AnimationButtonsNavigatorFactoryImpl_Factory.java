/*
 * Supplies AnimationButtonsNavigatorFactoryImpl objects, which need no dependencies; one shared
 * factory object serves every caller, and each get() builds a new navigator factory.
 */
package com.ralleria.android.neutron.animationbuttons.internal;

import dagger.internal.Factory;

public final class AnimationButtonsNavigatorFactoryImpl_Factory implements Factory<AnimationButtonsNavigatorFactoryImpl> {
  /**
   * Sharing works because this factory keeps no state.
   */
  private static final AnimationButtonsNavigatorFactoryImpl_Factory INSTANCE = new AnimationButtonsNavigatorFactoryImpl_Factory();

  @Override
  public AnimationButtonsNavigatorFactoryImpl get() {
    return newInstance();
  }

  public static AnimationButtonsNavigatorFactoryImpl_Factory create() {
    return INSTANCE;
  }

  public static AnimationButtonsNavigatorFactoryImpl newInstance() {
    return new AnimationButtonsNavigatorFactoryImpl();
  }
}

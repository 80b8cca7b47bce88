/*
 * Supplies AnimationButtonImageUriExtractor objects, which take no constructor arguments. create()
 * always returns the same stateless factory, while every get() builds a new extractor.
 */
package com.ralleria.android.neutron.animationbuttons.internal.download;

import dagger.internal.Factory;

public final class AnimationButtonImageUriExtractor_Factory implements Factory<AnimationButtonImageUriExtractor> {
  /**
   * Created once, when the class is loaded.
   */
  private static final AnimationButtonImageUriExtractor_Factory INSTANCE = new AnimationButtonImageUriExtractor_Factory();

  @Override
  public AnimationButtonImageUriExtractor get() {
    return newInstance();
  }

  public static AnimationButtonImageUriExtractor_Factory create() {
    return INSTANCE;
  }

  public static AnimationButtonImageUriExtractor newInstance() {
    return new AnimationButtonImageUriExtractor();
  }
}

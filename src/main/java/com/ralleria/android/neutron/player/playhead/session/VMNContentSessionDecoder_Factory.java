/*
 * Supplies VMNContentSessionDecoder objects, which need no dependencies. create() always hands
 * back the single shared INSTANCE, and its get() and newInstance() each construct a new decoder.
 */
package com.ralleria.android.neutron.player.playhead.session;

import dagger.internal.Factory;

public final class VMNContentSessionDecoder_Factory implements Factory<VMNContentSessionDecoder> {
  private static final VMNContentSessionDecoder_Factory INSTANCE = new VMNContentSessionDecoder_Factory();

  @Override
  public VMNContentSessionDecoder get() {
    return new VMNContentSessionDecoder();
  }

  public static VMNContentSessionDecoder_Factory create() {
    return INSTANCE;
  }

  public static VMNContentSessionDecoder newInstance() {
    return new VMNContentSessionDecoder();
  }
}

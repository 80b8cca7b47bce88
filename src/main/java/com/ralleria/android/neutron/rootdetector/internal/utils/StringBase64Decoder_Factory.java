/*
 * Hands out StringBase64Decoder objects: get() and newInstance() each create a new decoder, and
 * create() returns the single shared factory, since the factory has no fields.
 */
package com.ralleria.android.neutron.rootdetector.internal.utils;

import dagger.internal.Factory;

public final class StringBase64Decoder_Factory implements Factory<StringBase64Decoder> {
  private static final StringBase64Decoder_Factory INSTANCE = new StringBase64Decoder_Factory();

  @Override
  public StringBase64Decoder get() {
    return new StringBase64Decoder();
  }

  public static StringBase64Decoder_Factory create() {
    return INSTANCE;
  }

  public static StringBase64Decoder newInstance() {
    return new StringBase64Decoder();
  }
}

/*
 * Supplies KeyboardManager objects to Dagger; each get builds a new one through newInstance, and
 * no dependencies are needed.
 */
package com.sybenia.shared.android.ui.keyboard;

import dagger.internal.Factory;

public final class KeyboardManager_Factory implements Factory<KeyboardManager> {
  @Override
  public KeyboardManager get() {
    return newInstance();
  }

  public static KeyboardManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KeyboardManager newInstance() {
    return new KeyboardManager();
  }

  /**
   * The shared factory is built once, lazily, when create first reads INSTANCE; JVM class
   * initialization makes that single build thread-safe.
   */
  private static final class InstanceHolder {
    private static final KeyboardManager_Factory INSTANCE = new KeyboardManager_Factory();
  }
}

/*
 * Supplies PrivacyMenuNavbarViewModel instances to Dagger through one shared factory INSTANCE. The
 * view model takes no dependencies, so every get() returns a newly constructed object.
 */
package com.ralleria.android.neutron.privacy.internal;

import dagger.internal.Factory;

public final class PrivacyMenuNavbarViewModel_Factory implements Factory<PrivacyMenuNavbarViewModel> {
  private static final PrivacyMenuNavbarViewModel_Factory INSTANCE = new PrivacyMenuNavbarViewModel_Factory();

  @Override
  public PrivacyMenuNavbarViewModel get() {
    return newInstance();
  }

  public static PrivacyMenuNavbarViewModel_Factory create() {
    return INSTANCE;
  }

  public static PrivacyMenuNavbarViewModel newInstance() {
    return new PrivacyMenuNavbarViewModel();
  }
}

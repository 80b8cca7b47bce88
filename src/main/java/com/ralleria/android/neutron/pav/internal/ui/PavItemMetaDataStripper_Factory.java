package com.ralleria.android.neutron.pav.internal.ui;

import dagger.internal.Factory;

public final class PavItemMetaDataStripper_Factory implements Factory<PavItemMetaDataStripper> {
  /**
   * With no dependencies, one shared factory serves every caller. get() still returns a new
   * stripper each call.
   */
  private static final PavItemMetaDataStripper_Factory INSTANCE = new PavItemMetaDataStripper_Factory();

  @Override
  public PavItemMetaDataStripper get() {
    return new PavItemMetaDataStripper();
  }

  public static PavItemMetaDataStripper_Factory create() {
    return INSTANCE;
  }

  public static PavItemMetaDataStripper newInstance() {
    return new PavItemMetaDataStripper();
  }
}

/*
 * Supplies SuccessfulAuthMessageViewModelFactoryImpl, which needs no dependencies. create always
 * returns the single static instance of this factory, whereas each get or newInstance call
 * constructs a separate SuccessfulAuthMessageViewModelFactoryImpl.
 */
package com.ralleria.android.neutron.auth.ui.internal.message;

import dagger.internal.Factory;

public final class SuccessfulAuthMessageViewModelFactoryImpl_Factory implements Factory<SuccessfulAuthMessageViewModelFactoryImpl> {
  private static final SuccessfulAuthMessageViewModelFactoryImpl_Factory INSTANCE = new SuccessfulAuthMessageViewModelFactoryImpl_Factory();

  @Override
  public SuccessfulAuthMessageViewModelFactoryImpl get() {
    return newInstance();
  }

  public static SuccessfulAuthMessageViewModelFactoryImpl_Factory create() {
    return INSTANCE;
  }

  public static SuccessfulAuthMessageViewModelFactoryImpl newInstance() {
    return new SuccessfulAuthMessageViewModelFactoryImpl();
  }
}

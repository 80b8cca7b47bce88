/*
 * Supplies NotchJsDelegateFactoryImpl objects from a single JsExecutor provider. The get() method
 * reads the provider and passes the executor to newInstance, which calls the constructor.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.notch;

import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotchJsDelegateFactoryImpl_Factory implements Factory<NotchJsDelegateFactoryImpl> {
  private final Provider<JsExecutor> jsExecutorProvider;

  public NotchJsDelegateFactoryImpl_Factory(Provider<JsExecutor> jsExecutorProvider) {
    this.jsExecutorProvider = jsExecutorProvider;
  }

  @Override
  public NotchJsDelegateFactoryImpl get() {
    // Each call builds a new NotchJsDelegateFactoryImpl and fetches the executor again, so whether
    // it is shared depends on the provider's binding.
    return newInstance(jsExecutorProvider.get());
  }

  public static NotchJsDelegateFactoryImpl_Factory create(
      Provider<JsExecutor> jsExecutorProvider) {
    return new NotchJsDelegateFactoryImpl_Factory(jsExecutorProvider);
  }

  public static NotchJsDelegateFactoryImpl newInstance(JsExecutor jsExecutor) {
    return new NotchJsDelegateFactoryImpl(jsExecutor);
  }
}

/*
 * Produces OpenAgeGateActionFactory objects for Dagger from three providers: a JsExecutor, a
 * DialogEventBus and a Lifecycle. Each get() queries all three, in that order, and passes the
 * results straight to the constructor. newInstance performs the same construction for values
 * already in hand.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.agegate.action;

import androidx.lifecycle.Lifecycle;

import com.ralleria.android.neutron.modulesapi.dialog.DialogEventBus;
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenAgeGateActionFactory_Factory implements Factory<OpenAgeGateActionFactory> {
  private final Provider<JsExecutor> jsExecutorProvider;

  private final Provider<DialogEventBus> dialogEventBusProvider;

  private final Provider<Lifecycle> lifecycleProvider;

  /**
   * Providers are stored as given with no null check, so a null one surfaces as a
   * NullPointerException only when get() runs.
   */
  public OpenAgeGateActionFactory_Factory(Provider<JsExecutor> jsExecutorProvider,
      Provider<DialogEventBus> dialogEventBusProvider, Provider<Lifecycle> lifecycleProvider) {
    this.jsExecutorProvider = jsExecutorProvider;
    this.dialogEventBusProvider = dialogEventBusProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public OpenAgeGateActionFactory get() {
    // A new object is built on every call, and nothing here keeps a reference to reuse it; a
    // provider that throws aborts construction before any object exists.
    return new OpenAgeGateActionFactory(jsExecutorProvider.get(), dialogEventBusProvider.get(), lifecycleProvider.get());
  }

  public static OpenAgeGateActionFactory_Factory create(Provider<JsExecutor> jsExecutorProvider,
      Provider<DialogEventBus> dialogEventBusProvider, Provider<Lifecycle> lifecycleProvider) {
    return new OpenAgeGateActionFactory_Factory(jsExecutorProvider, dialogEventBusProvider, lifecycleProvider);
  }

  public static OpenAgeGateActionFactory newInstance(JsExecutor jsExecutor,
      DialogEventBus dialogEventBus, Lifecycle lifecycle) {
    return new OpenAgeGateActionFactory(jsExecutor, dialogEventBus, lifecycle);
  }
}

/*
 * Supplies GetNotificationsCountAction objects, each built from a JsExecutor, a
 * HelpshiftNotificationsCountProvider and an androidx Lifecycle. The static create method and the
 * constructor only store the three providers. The work happens in get(), which asks each provider
 * for a value and passes the three values to newInstance, which calls the constructor. Nothing is
 * cached, so each get() returns a distinct action.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.helpshift.action;

import androidx.lifecycle.Lifecycle;

import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftNotificationsCountProvider;
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetNotificationsCountAction_Factory implements Factory<GetNotificationsCountAction> {
  private final Provider<JsExecutor> jsExecutorProvider;

  private final Provider<HelpshiftNotificationsCountProvider> helpshiftNotificationsCountProvider;

  // The Lifecycle is read on every get() call, so each action receives whatever lifecycle this
  // binding supplies at that moment.
  private final Provider<Lifecycle> lifecycleProvider;

  public GetNotificationsCountAction_Factory(Provider<JsExecutor> jsExecutorProvider,
      Provider<HelpshiftNotificationsCountProvider> helpshiftNotificationsCountProvider,
      Provider<Lifecycle> lifecycleProvider) {
    this.jsExecutorProvider = jsExecutorProvider;
    this.helpshiftNotificationsCountProvider = helpshiftNotificationsCountProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public GetNotificationsCountAction get() {
    // The providers are read in constructor order (executor, count provider, lifecycle), and an
    // exception from one stops the later reads.
    return newInstance(jsExecutorProvider.get(), helpshiftNotificationsCountProvider.get(), lifecycleProvider.get());
  }

  public static GetNotificationsCountAction_Factory create(
      Provider<JsExecutor> jsExecutorProvider,
      Provider<HelpshiftNotificationsCountProvider> helpshiftNotificationsCountProvider,
      Provider<Lifecycle> lifecycleProvider) {
    return new GetNotificationsCountAction_Factory(jsExecutorProvider, helpshiftNotificationsCountProvider, lifecycleProvider);
  }

  // Direct construction path for callers that already hold all three values.
  public static GetNotificationsCountAction newInstance(JsExecutor jsExecutor,
      HelpshiftNotificationsCountProvider helpshiftNotificationsCountProvider,
      Lifecycle lifecycle) {
    return new GetNotificationsCountAction(jsExecutor, helpshiftNotificationsCountProvider, lifecycle);
  }
}

/*
 * Supplies DialogJsDelegateImpl instances and has the same shape as the date-picker factory. Four
 * providers are stored by the constructor or by create, then resolved together on each get() and
 * handed to newInstance in constructor order. Here the first dependency is a
 * ReactiveDialogWrapperFactory instead of a date-picker factory.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.dialog;

import androidx.lifecycle.Lifecycle;

import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener;
import com.ralleria.android.neutron.webapi.internal.dialog.ReactiveDialogWrapperFactory;
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogJsDelegateImpl_Factory implements Factory<DialogJsDelegateImpl> {
  /**
   * This field holds the provider, not the dialog wrapper factory itself, so a new lookup happens
   * on every get().
   */
  private final Provider<ReactiveDialogWrapperFactory> dialogFactoryProvider;

  private final Provider<JsExecutor> jsExecutorProvider;

  private final Provider<EntityFlattener.Factory> entityFlattenerFactoryProvider;

  private final Provider<Lifecycle> lifecycleProvider;

  public DialogJsDelegateImpl_Factory(Provider<ReactiveDialogWrapperFactory> dialogFactoryProvider,
      Provider<JsExecutor> jsExecutorProvider,
      Provider<EntityFlattener.Factory> entityFlattenerFactoryProvider,
      Provider<Lifecycle> lifecycleProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.jsExecutorProvider = jsExecutorProvider;
    this.entityFlattenerFactoryProvider = entityFlattenerFactoryProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public DialogJsDelegateImpl get() {
    // Each call yields a distinct DialogJsDelegateImpl. The four arguments must stay in this order
    // because newInstance matches them by position to the DialogJsDelegateImpl constructor.
    return newInstance(dialogFactoryProvider.get(), jsExecutorProvider.get(), entityFlattenerFactoryProvider.get(), lifecycleProvider.get());
  }

  public static DialogJsDelegateImpl_Factory create(
      Provider<ReactiveDialogWrapperFactory> dialogFactoryProvider,
      Provider<JsExecutor> jsExecutorProvider,
      Provider<EntityFlattener.Factory> entityFlattenerFactoryProvider,
      Provider<Lifecycle> lifecycleProvider) {
    return new DialogJsDelegateImpl_Factory(dialogFactoryProvider, jsExecutorProvider, entityFlattenerFactoryProvider, lifecycleProvider);
  }

  /**
   * Static entry point for callers that already hold resolved dependencies and want a delegate
   * without going through providers.
   */
  public static DialogJsDelegateImpl newInstance(ReactiveDialogWrapperFactory dialogFactory,
      JsExecutor jsExecutor, EntityFlattener.Factory entityFlattenerFactory, Lifecycle lifecycle) {
    return new DialogJsDelegateImpl(dialogFactory, jsExecutor, entityFlattenerFactory, lifecycle);
  }
}

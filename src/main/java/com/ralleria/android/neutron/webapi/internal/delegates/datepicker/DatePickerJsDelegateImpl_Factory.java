/*
 * Supplies DatePickerJsDelegateImpl instances. At get() time it pulls a date-picker factory, a
 * JsExecutor, an EntityFlattener.Factory and a Lifecycle from their providers and passes them by
 * position to newInstance. Nothing is resolved by the constructor or by create, which only store
 * the providers. Every dependency here is fetched eagerly, unlike the Lazy wrapping used for the
 * flattener factory in the web config factory.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.datepicker;

import androidx.lifecycle.Lifecycle;

import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener;
import com.ralleria.android.neutron.webapi.internal.datepicker.ReactiveDatePickerFactory;
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatePickerJsDelegateImpl_Factory implements Factory<DatePickerJsDelegateImpl> {
  private final Provider<ReactiveDatePickerFactory> datePickerFactoryProvider;

  private final Provider<JsExecutor> jsExecutorProvider;

  private final Provider<EntityFlattener.Factory> entityFlattenerFactoryProvider;

  /**
   * The Lifecycle is taken from this provider on each get(), so a delegate receives whatever
   * Lifecycle the binding yields at that moment.
   */
  private final Provider<Lifecycle> lifecycleProvider;

  public DatePickerJsDelegateImpl_Factory(
      Provider<ReactiveDatePickerFactory> datePickerFactoryProvider,
      Provider<JsExecutor> jsExecutorProvider,
      Provider<EntityFlattener.Factory> entityFlattenerFactoryProvider,
      Provider<Lifecycle> lifecycleProvider) {
    this.datePickerFactoryProvider = datePickerFactoryProvider;
    this.jsExecutorProvider = jsExecutorProvider;
    this.entityFlattenerFactoryProvider = entityFlattenerFactoryProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public DatePickerJsDelegateImpl get() {
    // Providers are called in argument order. An exception from any of them stops construction
    // before the delegate exists.
    return newInstance(datePickerFactoryProvider.get(), jsExecutorProvider.get(), entityFlattenerFactoryProvider.get(), lifecycleProvider.get());
  }

  public static DatePickerJsDelegateImpl_Factory create(
      Provider<ReactiveDatePickerFactory> datePickerFactoryProvider,
      Provider<JsExecutor> jsExecutorProvider,
      Provider<EntityFlattener.Factory> entityFlattenerFactoryProvider,
      Provider<Lifecycle> lifecycleProvider) {
    return new DatePickerJsDelegateImpl_Factory(datePickerFactoryProvider, jsExecutorProvider, entityFlattenerFactoryProvider, lifecycleProvider);
  }

  public static DatePickerJsDelegateImpl newInstance(ReactiveDatePickerFactory datePickerFactory,
      JsExecutor jsExecutor, EntityFlattener.Factory entityFlattenerFactory, Lifecycle lifecycle) {
    return new DatePickerJsDelegateImpl(datePickerFactory, jsExecutor, entityFlattenerFactory, lifecycle);
  }
}

/*
 * Creates AnalyticsJsDelegateImpl instances for Dagger by combining an AnalyticsEventListener with
 * an EntityFlattener.Factory. The listener comes from the field named
 * analyticsEventCallbackProvider and the flattener factory comes from the second field. get()
 * reads both on every call and builds a new delegate, while create only wraps the providers and
 * newInstance takes ready values.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.analytics;

import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener;
import com.ralleria.android.neutron.webapi.integrationapi.analytics.AnalyticsEventListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsJsDelegateImpl_Factory implements Factory<AnalyticsJsDelegateImpl> {
  private final Provider<AnalyticsEventListener> analyticsEventCallbackProvider;

  private final Provider<EntityFlattener.Factory> entityFlattenerFactoryProvider;

  public AnalyticsJsDelegateImpl_Factory(Provider<AnalyticsEventListener> analyticsEventCallbackProvider,
      Provider<EntityFlattener.Factory> entityFlattenerFactoryProvider) {
    this.analyticsEventCallbackProvider = analyticsEventCallbackProvider;
    this.entityFlattenerFactoryProvider = entityFlattenerFactoryProvider;
  }

  @Override
  public AnalyticsJsDelegateImpl get() {
    // Arguments follow the constructor's order, listener first and flattener factory second;
    // because the two types differ, swapping them would not compile.
    return new AnalyticsJsDelegateImpl(analyticsEventCallbackProvider.get(), entityFlattenerFactoryProvider.get());
  }

  public static AnalyticsJsDelegateImpl_Factory create(
      Provider<AnalyticsEventListener> analyticsEventCallbackProvider,
      Provider<EntityFlattener.Factory> entityFlattenerFactoryProvider) {
    return new AnalyticsJsDelegateImpl_Factory(analyticsEventCallbackProvider, entityFlattenerFactoryProvider);
  }

  public static AnalyticsJsDelegateImpl newInstance(
      AnalyticsEventListener analyticsEventCallback,
      EntityFlattener.Factory entityFlattenerFactory) {
    return new AnalyticsJsDelegateImpl(analyticsEventCallback, entityFlattenerFactory);
  }
}

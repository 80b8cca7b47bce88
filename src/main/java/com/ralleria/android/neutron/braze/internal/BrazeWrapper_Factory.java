/*
 * Supplies BrazeWrapper instances to Dagger from three providers: Application,
 * AuthCheckInfoSharedStatePublisher and SingletonDisposables. Each get() resolves them in that
 * order and passes them through the static newInstance() to the wrapper's constructor, and the
 * static create() only stores the providers. Nothing is cached here, so whether callers share one
 * wrapper depends on how BrazeWrapper is scoped in the graph.
 */
package com.ralleria.android.neutron.braze.internal;

import android.app.Application;

import com.sybenia.shared.singleton.disposer.SingletonDisposables;
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoSharedStatePublisher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrazeWrapper_Factory implements Factory<BrazeWrapper> {
  private final Provider<Application> applicationProvider;

  private final Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoSharedStatePublisherProvider;

  /**
   * Resolved last, so it is only requested once the Application and the publisher have been
   * obtained.
   */
  private final Provider<SingletonDisposables> disposablesProvider;

  public BrazeWrapper_Factory(Provider<Application> applicationProvider,
      Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoSharedStatePublisherProvider,
      Provider<SingletonDisposables> disposablesProvider) {
    this.applicationProvider = applicationProvider;
    this.authCheckInfoSharedStatePublisherProvider = authCheckInfoSharedStatePublisherProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public BrazeWrapper get() {
    // The three provider calls run left to right in the constructor's parameter order, and a new
    // wrapper is built on every call.
    return newInstance(applicationProvider.get(), authCheckInfoSharedStatePublisherProvider.get(), disposablesProvider.get());
  }

  public static BrazeWrapper_Factory create(Provider<Application> applicationProvider,
      Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoSharedStatePublisherProvider,
      Provider<SingletonDisposables> disposablesProvider) {
    return new BrazeWrapper_Factory(applicationProvider, authCheckInfoSharedStatePublisherProvider, disposablesProvider);
  }

  public static BrazeWrapper newInstance(Application application,
      AuthCheckInfoSharedStatePublisher authCheckInfoSharedStatePublisher,
      SingletonDisposables disposables) {
    return new BrazeWrapper(application, authCheckInfoSharedStatePublisher, disposables);
  }
}

/*
 * Builds EdenWrapper.Factory, a type nested in EdenWrapper, from five dependencies: the
 * Application, a CountryCode, a GeoCountryCode, an AuthCheckInfoSharedStatePublisher and
 * SingletonDisposables. The constructor only stores the five providers. get() resolves every
 * provider eagerly, in declaration order, and hands the values to newInstance. Unlike the other
 * Eden factories, none of these dependencies is wrapped in a Lazy. The static create and
 * newInstance methods let callers build the factory, or the product, directly.
 */
package com.ralleria.android.neutron.eden.internal;

import android.app.Application;

import com.sybenia.shared.singleton.disposer.SingletonDisposables;
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoSharedStatePublisher;
import com.quadafen.playplex.domain.model.CountryCode;
import com.quadafen.playplex.domain.model.GeoCountryCode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EdenWrapper_Factory_Factory implements Factory<EdenWrapper.Factory> {
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<CountryCode> countryCodeProvider;

  private final javax.inject.Provider<GeoCountryCode> geoCountryCodeProvider;

  private final javax.inject.Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoStatePublisherProvider;

  private final javax.inject.Provider<SingletonDisposables> disposablesProvider;

  public EdenWrapper_Factory_Factory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<CountryCode> countryCodeProvider,
      javax.inject.Provider<GeoCountryCode> geoCountryCodeProvider,
      javax.inject.Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoStatePublisherProvider,
      javax.inject.Provider<SingletonDisposables> disposablesProvider) {
    this.applicationProvider = applicationProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.geoCountryCodeProvider = geoCountryCodeProvider;
    this.authCheckInfoStatePublisherProvider = authCheckInfoStatePublisherProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public EdenWrapper.Factory get() {
    // Every provider's get() runs on each call to this method, so whether the five values are
    // shared or new each time depends on how those providers are scoped.
    return newInstance(applicationProvider.get(), countryCodeProvider.get(), geoCountryCodeProvider.get(), authCheckInfoStatePublisherProvider.get(), disposablesProvider.get());
  }

  public static EdenWrapper_Factory_Factory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<CountryCode> countryCodeProvider,
      javax.inject.Provider<GeoCountryCode> geoCountryCodeProvider,
      javax.inject.Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoStatePublisherProvider,
      javax.inject.Provider<SingletonDisposables> disposablesProvider) {
    return new EdenWrapper_Factory_Factory(applicationProvider, countryCodeProvider, geoCountryCodeProvider, authCheckInfoStatePublisherProvider, disposablesProvider);
  }

  public static EdenWrapper.Factory newInstance(Application application,
      CountryCode countryCode, GeoCountryCode geoCountryCode,
      AuthCheckInfoSharedStatePublisher authCheckInfoStatePublisher,
      SingletonDisposables disposables) {
    // The argument order has to match the EdenWrapper.Factory constructor. The two country code
    // parameters have distinct types, so swapping them fails to compile rather than passing the
    // wrong value.
    return new EdenWrapper.Factory(application, countryCode, geoCountryCode, authCheckInfoStatePublisher, disposables);
  }
}

/*
 * Builds SafetyNetSharedPrefsWrapper's sibling, SafetyNetPlayServicesWrapper, from an Application.
 * The Provider is stored and read only inside get(), once per call, so each call builds a fresh
 * wrapper around whatever Application the provider returns then. newInstance() skips the provider
 * and takes the Application directly.
 */
package com.ralleria.android.neutron.rootdetector.internal.safetynet;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SafetyNetPlayServicesWrapper_Factory implements Factory<SafetyNetPlayServicesWrapper> {
  private final Provider<Application> applicationProvider;

  public SafetyNetPlayServicesWrapper_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SafetyNetPlayServicesWrapper get() {
    return new SafetyNetPlayServicesWrapper(applicationProvider.get());
  }

  public static SafetyNetPlayServicesWrapper_Factory create(
      Provider<Application> applicationProvider) {
    return new SafetyNetPlayServicesWrapper_Factory(applicationProvider);
  }

  public static SafetyNetPlayServicesWrapper newInstance(Application application) {
    return new SafetyNetPlayServicesWrapper(application);
  }
}

package com.quadafen.playplex.utils.lifecycle;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnStartStopDestroyLifecycleDetector_Factory implements Factory<OnStartStopDestroyLifecycleDetector> {
  private final Provider<Application> applicationProvider;

  public OnStartStopDestroyLifecycleDetector_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OnStartStopDestroyLifecycleDetector get() {
    // The detector is built from the Application, not an Activity or a plain Context. The provider
    // is queried again on each get().
    return new OnStartStopDestroyLifecycleDetector(applicationProvider.get());
  }

  public static OnStartStopDestroyLifecycleDetector_Factory create(
      Provider<Application> applicationProvider) {
    return new OnStartStopDestroyLifecycleDetector_Factory(applicationProvider);
  }

  public static OnStartStopDestroyLifecycleDetector newInstance(Application application) {
    return new OnStartStopDestroyLifecycleDetector(application);
  }
}

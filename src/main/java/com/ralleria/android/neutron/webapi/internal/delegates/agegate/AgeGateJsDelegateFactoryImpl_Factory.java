/*
 * Supplies AgeGateJsDelegateFactoryImpl instances to Dagger from two stored providers. On each
 * get() both providers are read and their values go to the constructor through newInstance, while
 * create only wraps the providers and resolves nothing. No instance is cached here, so repeated
 * get() calls build separate objects.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.agegate;

import androidx.fragment.app.FragmentActivity;

import com.ralleria.android.neutron.webapi.internal.delegates.agegate.action.OpenAgeGateActionFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgeGateJsDelegateFactoryImpl_Factory implements Factory<AgeGateJsDelegateFactoryImpl> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<OpenAgeGateActionFactory> openAgeGateActionFactoryProvider;

  public AgeGateJsDelegateFactoryImpl_Factory(Provider<FragmentActivity> activityProvider,
      Provider<OpenAgeGateActionFactory> openAgeGateActionFactoryProvider) {
    this.activityProvider = activityProvider;
    this.openAgeGateActionFactoryProvider = openAgeGateActionFactoryProvider;
  }

  @Override
  public AgeGateJsDelegateFactoryImpl get() {
    // Java evaluates arguments left to right, so the activity provider is queried before the
    // action factory provider; if the first throws, the second is never read.
    return newInstance(activityProvider.get(), openAgeGateActionFactoryProvider.get());
  }

  public static AgeGateJsDelegateFactoryImpl_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<OpenAgeGateActionFactory> openAgeGateActionFactoryProvider) {
    return new AgeGateJsDelegateFactoryImpl_Factory(activityProvider, openAgeGateActionFactoryProvider);
  }

  public static AgeGateJsDelegateFactoryImpl newInstance(FragmentActivity activity,
      OpenAgeGateActionFactory openAgeGateActionFactory) {
    return new AgeGateJsDelegateFactoryImpl(activity, openAgeGateActionFactory);
  }
}

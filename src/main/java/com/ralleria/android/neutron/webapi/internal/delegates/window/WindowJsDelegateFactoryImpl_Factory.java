/*
 * Dagger factory for WindowJsDelegateFactoryImpl, which needs the integrating web view, the
 * hosting FragmentActivity and a Lifecycle. Each get pulls one value from each of the three
 * providers and passes them to newInstance in constructor order. create only wraps the providers,
 * so nothing is resolved until get runs.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.window;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.ralleria.android.neutron.webapi.integrationapi.webview.WebApiIntegratingView;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WindowJsDelegateFactoryImpl_Factory implements Factory<WindowJsDelegateFactoryImpl> {
  private final Provider<WebApiIntegratingView> webApiIntegratingViewProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<Lifecycle> lifecycleProvider;

  public WindowJsDelegateFactoryImpl_Factory(
      Provider<WebApiIntegratingView> webApiIntegratingViewProvider,
      Provider<FragmentActivity> activityProvider, Provider<Lifecycle> lifecycleProvider) {
    this.webApiIntegratingViewProvider = webApiIntegratingViewProvider;
    this.activityProvider = activityProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public WindowJsDelegateFactoryImpl get() {
    // Every call builds a new object; whether the three arguments are shared between calls depends
    // on their providers.
    return newInstance(webApiIntegratingViewProvider.get(), activityProvider.get(), lifecycleProvider.get());
  }

  public static WindowJsDelegateFactoryImpl_Factory create(
      Provider<WebApiIntegratingView> webApiIntegratingViewProvider,
      Provider<FragmentActivity> activityProvider, Provider<Lifecycle> lifecycleProvider) {
    return new WindowJsDelegateFactoryImpl_Factory(webApiIntegratingViewProvider, activityProvider, lifecycleProvider);
  }

  public static WindowJsDelegateFactoryImpl newInstance(
      WebApiIntegratingView webApiIntegratingView, FragmentActivity activity, Lifecycle lifecycle) {
    return new WindowJsDelegateFactoryImpl(webApiIntegratingView, activity, lifecycle);
  }
}

/*
 * Supplies the AndroidUiComponent from WebApiActivityModule for Dagger. get takes the
 * FragmentActivity from its provider and hands it to the module's provideAndroidUiComponent. The
 * static form wraps that module call in a null check, so a null result fails at once with an
 * exception and never reaches the code that receives the component.
 */
package com.ralleria.android.neutron.webapi.integrationapi.dagger;

import androidx.fragment.app.FragmentActivity;

import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebApiActivityModule_ProvideAndroidUiComponentFactory implements Factory<AndroidUiComponent> {
  private final WebApiActivityModule module;

  private final Provider<FragmentActivity> activityProvider;

  public WebApiActivityModule_ProvideAndroidUiComponentFactory(WebApiActivityModule module,
      Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AndroidUiComponent get() {
    // The activity is fetched from the provider on every get call rather than stored in this
    // factory.
    return provideAndroidUiComponent(module, activityProvider.get());
  }

  public static WebApiActivityModule_ProvideAndroidUiComponentFactory create(
      WebApiActivityModule module, Provider<FragmentActivity> activityProvider) {
    return new WebApiActivityModule_ProvideAndroidUiComponentFactory(module, activityProvider);
  }

  public static AndroidUiComponent provideAndroidUiComponent(WebApiActivityModule instance,
      FragmentActivity activity) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAndroidUiComponent(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

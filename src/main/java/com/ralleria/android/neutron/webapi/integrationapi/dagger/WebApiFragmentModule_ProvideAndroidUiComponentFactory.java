/*
 * Supplies an AndroidUiComponent from WebApiFragmentModule for Dagger, working from a Fragment
 * instead of an activity. get takes the Fragment from fragmentProvider and passes it to the
 * module's provideAndroidUiComponent, with a null check on the result.
 */
package com.ralleria.android.neutron.webapi.integrationapi.dagger;

import androidx.fragment.app.Fragment;

import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebApiFragmentModule_ProvideAndroidUiComponentFactory implements Factory<AndroidUiComponent> {
  private final WebApiFragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public WebApiFragmentModule_ProvideAndroidUiComponentFactory(WebApiFragmentModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AndroidUiComponent get() {
    return provideAndroidUiComponent(module, fragmentProvider.get());
  }

  public static WebApiFragmentModule_ProvideAndroidUiComponentFactory create(
      WebApiFragmentModule module, Provider<Fragment> fragmentProvider) {
    return new WebApiFragmentModule_ProvideAndroidUiComponentFactory(module, fragmentProvider);
  }

  public static AndroidUiComponent provideAndroidUiComponent(WebApiFragmentModule instance,
      Fragment fragment) {
    // A null component from the module throws a NullPointerException with this message rather than
    // being returned, because the binding is not marked nullable.
    return Preconditions.checkNotNull(instance.provideAndroidUiComponent(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a DeviceTypeResolver to Dagger. It pulls a FragmentActivity from its Provider and
 * passes it to WebApiInternalProviderModule.bindsDeviceTypeResolver. The instance get() and the
 * static bindsDeviceTypeResolver share one path, so code that already holds a module and an
 * activity can skip the Provider and still get the same null check.
 */
package com.ralleria.android.neutron.webapi.internal.dagger;

import androidx.fragment.app.FragmentActivity;

import com.sybenia.shared.android.device.type.DeviceTypeResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebApiInternalProviderModule_BindsDeviceTypeResolverFactory implements Factory<DeviceTypeResolver> {
  /**
   * The module whose method does the actual construction; it is set once in the constructor and
   * never replaced.
   */
  private final WebApiInternalProviderModule module;

  private final Provider<FragmentActivity> activityProvider;

  public WebApiInternalProviderModule_BindsDeviceTypeResolverFactory(
      WebApiInternalProviderModule module, Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public DeviceTypeResolver get() {
    // Fetches the activity anew on every call, so each get() runs the module method once; any
    // reuse depends on what the Provider and the module return.
    return bindsDeviceTypeResolver(module, activityProvider.get());
  }

  public static WebApiInternalProviderModule_BindsDeviceTypeResolverFactory create(
      WebApiInternalProviderModule module, Provider<FragmentActivity> activityProvider) {
    return new WebApiInternalProviderModule_BindsDeviceTypeResolverFactory(module, activityProvider);
  }

  public static DeviceTypeResolver bindsDeviceTypeResolver(WebApiInternalProviderModule instance,
      FragmentActivity activity) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a null resolver never reaches an injection site.
    return Preconditions.checkNotNull(instance.bindsDeviceTypeResolver(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

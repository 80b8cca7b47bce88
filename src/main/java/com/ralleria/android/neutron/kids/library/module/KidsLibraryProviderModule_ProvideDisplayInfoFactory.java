/*
 * Supplies a DisplayInfo by passing the Application from applicationProvider to the module's
 * provideDisplayInfo method. get() looks up the Application and then calls the static
 * provideDisplayInfo, which is public and can also be called without a factory instance when both
 * arguments are already at hand.
 */
package com.ralleria.android.neutron.kids.library.module;

import android.app.Application;

import com.sybenia.shared.android.device.DisplayInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KidsLibraryProviderModule_ProvideDisplayInfoFactory implements Factory<DisplayInfo> {
  private final KidsLibraryProviderModule module;

  private final Provider<Application> applicationProvider;

  public KidsLibraryProviderModule_ProvideDisplayInfoFactory(KidsLibraryProviderModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Nothing is cached, so every call fetches the Application again and calls the module again.
   */
  @Override
  public DisplayInfo get() {
    return provideDisplayInfo(module, applicationProvider.get());
  }

  public static KidsLibraryProviderModule_ProvideDisplayInfoFactory create(
      KidsLibraryProviderModule module, Provider<Application> applicationProvider) {
    return new KidsLibraryProviderModule_ProvideDisplayInfoFactory(module, applicationProvider);
  }

  public static DisplayInfo provideDisplayInfo(KidsLibraryProviderModule instance,
      Application application) {
    // If the module returns null, this throws a NullPointerException with the given message, so
    // consumers never receive null.
    return Preconditions.checkNotNull(instance.provideDisplayInfo(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Derives the SafetyNetConfig from a RootDetectorConfig rather than from FlavorConfig directly.
 * get() resolves the root detector config from its provider and passes it to
 * CoreProviderModule.providesSafetyNetConfig through the static helper, which rejects null.
 */
package com.ralleria.android.neutron.core.dagger.module;

import com.ralleria.android.neutron.modulesapi.rootdetector.RootDetectorConfig;
import com.ralleria.android.neutron.modulesapi.rootdetector.SafetyNetConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreProviderModule_ProvidesSafetyNetConfigFactory implements Factory<SafetyNetConfig> {
  private final CoreProviderModule module;

  private final Provider<RootDetectorConfig> rootDetectorConfigProvider;

  public CoreProviderModule_ProvidesSafetyNetConfigFactory(CoreProviderModule module,
      Provider<RootDetectorConfig> rootDetectorConfigProvider) {
    this.module = module;
    this.rootDetectorConfigProvider = rootDetectorConfigProvider;
  }

  @Override
  public SafetyNetConfig get() {
    // The RootDetectorConfig is resolved first, so any failure in that provider surfaces before
    // the module method runs.
    return providesSafetyNetConfig(module, rootDetectorConfigProvider.get());
  }

  public static CoreProviderModule_ProvidesSafetyNetConfigFactory create(CoreProviderModule module,
      Provider<RootDetectorConfig> rootDetectorConfigProvider) {
    return new CoreProviderModule_ProvidesSafetyNetConfigFactory(module, rootDetectorConfigProvider);
  }

  public static SafetyNetConfig providesSafetyNetConfig(CoreProviderModule instance,
      RootDetectorConfig rootDetectorConfig) {
    // checkNotNull turns a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesSafetyNetConfig(rootDetectorConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies an AccessibilityProvider that the module builds from an AccessibilityManager, fetched
 * from its Provider on every get call. Each call asks the Provider and the module again, so any
 * reuse of the result depends on scoping outside this class.
 */
package com.ralleria.android.neutron.player.dagger;

import android.view.accessibility.AccessibilityManager;

import com.sybenia.shared.android.util.accessibility.AccessibilityProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerProviderModule_ProvideAccessibilityProviderFactory implements Factory<AccessibilityProvider> {
  private final PlayerProviderModule module;

  private final Provider<AccessibilityManager> accessibilityManagerProvider;

  public PlayerProviderModule_ProvideAccessibilityProviderFactory(PlayerProviderModule module,
      Provider<AccessibilityManager> accessibilityManagerProvider) {  
    this.module = module;
    this.accessibilityManagerProvider = accessibilityManagerProvider;
  }

  @Override
  public AccessibilityProvider get() {  
    // The manager is fetched before the module runs. If the Provider throws, the call ends before
    // provideAccessibilityProvider is reached.
    return provideAccessibilityProvider(module, accessibilityManagerProvider.get());
  }

  public static PlayerProviderModule_ProvideAccessibilityProviderFactory create(PlayerProviderModule module, Provider<AccessibilityManager> accessibilityManagerProvider) {  
    return new PlayerProviderModule_ProvideAccessibilityProviderFactory(module, accessibilityManagerProvider);
  }

  /**
   * A null from the module becomes a NullPointerException carrying the message below.
   */
  public static AccessibilityProvider provideAccessibilityProvider(PlayerProviderModule instance, AccessibilityManager accessibilityManager) {  
    return Preconditions.checkNotNull(instance.provideAccessibilityProvider(accessibilityManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

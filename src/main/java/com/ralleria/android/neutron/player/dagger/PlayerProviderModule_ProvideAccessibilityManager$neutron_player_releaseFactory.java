/*
 * Supplies an AccessibilityManager by fetching a Context from its Provider, passing it to the
 * module's provide method and rejecting a null result. The static create and provide helpers let
 * callers build the factory, or run the provide step, without an instance.
 */
package com.ralleria.android.neutron.player.dagger;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerProviderModule_ProvideAccessibilityManager$neutron_player_releaseFactory implements Factory<AccessibilityManager> {
  private final PlayerProviderModule module;

  private final Provider<Context> contextProvider;

  public PlayerProviderModule_ProvideAccessibilityManager$neutron_player_releaseFactory(PlayerProviderModule module,
      Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccessibilityManager get() {  
    return provideAccessibilityManager$neutron_player_release(module, contextProvider.get());
  }

  public static PlayerProviderModule_ProvideAccessibilityManager$neutron_player_releaseFactory create(PlayerProviderModule module, Provider<Context> contextProvider) {  
    return new PlayerProviderModule_ProvideAccessibilityManager$neutron_player_releaseFactory(module, contextProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the given message when the
   * module returns null, so a null manager never reaches the object graph.
   */
  public static AccessibilityManager provideAccessibilityManager$neutron_player_release(PlayerProviderModule instance, Context context) {  
    return Preconditions.checkNotNull(instance.provideAccessibilityManager$neutron_player_release(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

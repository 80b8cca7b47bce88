/*
 * Supplies a NoConnectionOverlaySupportChecker directly from
 * NoConnectionOverlayModule.provideNoConnectionOverlaySupportChecker, with no injected inputs. The
 * presenter factory takes a Provider of this checker type. Since nothing is stored here, each
 * get() calls the module again.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.kids.library.internal.overlay.noconnection.NoConnectionOverlaySupportChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoConnectionOverlayModule_ProvideNoConnectionOverlaySupportCheckerFactory implements Factory<NoConnectionOverlaySupportChecker> {
  private final NoConnectionOverlayModule module;

  public NoConnectionOverlayModule_ProvideNoConnectionOverlaySupportCheckerFactory(
      NoConnectionOverlayModule module) {
    this.module = module;
  }

  @Override
  public NoConnectionOverlaySupportChecker get() {
    return provideNoConnectionOverlaySupportChecker(module);
  }

  public static NoConnectionOverlayModule_ProvideNoConnectionOverlaySupportCheckerFactory create(
      NoConnectionOverlayModule module) {
    return new NoConnectionOverlayModule_ProvideNoConnectionOverlaySupportCheckerFactory(module);
  }

  public static NoConnectionOverlaySupportChecker provideNoConnectionOverlaySupportChecker(
      NoConnectionOverlayModule module) {
    // A null checker from the module is rejected with a NullPointerException carrying this
    // message, so the binding never yields null.
    return Preconditions.checkNotNull(module.provideNoConnectionOverlaySupportChecker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies LastErrorStateTracker objects wired to a LastErrorHolder: get takes the holder from the
 * stored provider when it runs, while newInstance takes a holder the caller has already resolved.
 */
package com.ralleria.android.neutron.player.mediator.delegate;

import com.ralleria.android.neutron.modulesapi.helpshift.LastErrorHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastErrorStateTracker_Factory implements Factory<LastErrorStateTracker> {
  /**
   * Kept as a provider rather than a holder, so the holder is not resolved until a tracker is
   * requested.
   */
  private final Provider<LastErrorHolder> lastErrorHolderProvider;

  public LastErrorStateTracker_Factory(Provider<LastErrorHolder> lastErrorHolderProvider) {
    this.lastErrorHolderProvider = lastErrorHolderProvider;
  }

  @Override
  public LastErrorStateTracker get() {
    // Each call constructs a new tracker; whether trackers share one holder depends on what the
    // provider returns.
    return new LastErrorStateTracker(lastErrorHolderProvider.get());
  }

  public static LastErrorStateTracker_Factory create(
      Provider<LastErrorHolder> lastErrorHolderProvider) {
    return new LastErrorStateTracker_Factory(lastErrorHolderProvider);
  }

  public static LastErrorStateTracker newInstance(LastErrorHolder lastErrorHolder) {
    return new LastErrorStateTracker(lastErrorHolder);
  }
}

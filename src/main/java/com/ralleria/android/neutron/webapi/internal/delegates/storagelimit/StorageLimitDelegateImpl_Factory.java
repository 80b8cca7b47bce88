/*
 * Supplies StorageLimitDelegateImpl objects, each built from three storage limit actions (current
 * limit, maximum limit and setter) and an androidx Lifecycle. The static create method and the
 * constructor only store the four providers. The work happens in get(), which reads each provider
 * once and passes the four values to newInstance, which calls the constructor. Nothing is cached,
 * so every get() call returns a new delegate with freshly fetched dependencies.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.storagelimit;

import androidx.lifecycle.Lifecycle;

import com.ralleria.android.neutron.webapi.internal.delegates.storagelimit.action.GetMaxStorageLimitAction;
import com.ralleria.android.neutron.webapi.internal.delegates.storagelimit.action.GetStorageLimitAction;
import com.ralleria.android.neutron.webapi.internal.delegates.storagelimit.action.SetStorageLimitAction;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StorageLimitDelegateImpl_Factory implements Factory<StorageLimitDelegateImpl> {
  // Each action provider is read once per get() call. If these are bound to the action factories
  // in this package, every delegate receives its own new action objects, because those factories
  // build a fresh action on each call.
  private final Provider<GetStorageLimitAction> getStorageLimitActionProvider;

  private final Provider<GetMaxStorageLimitAction> getMaxStorageLimitActionProvider;

  private final Provider<SetStorageLimitAction> setStorageLimitActionProvider;

  // The lifecycle is fetched at construction time, so a delegate keeps whichever Lifecycle the
  // binding supplied when get() ran.
  private final Provider<Lifecycle> lifecycleProvider;

  public StorageLimitDelegateImpl_Factory(
      Provider<GetStorageLimitAction> getStorageLimitActionProvider,
      Provider<GetMaxStorageLimitAction> getMaxStorageLimitActionProvider,
      Provider<SetStorageLimitAction> setStorageLimitActionProvider,
      Provider<Lifecycle> lifecycleProvider) {
    this.getStorageLimitActionProvider = getStorageLimitActionProvider;
    this.getMaxStorageLimitActionProvider = getMaxStorageLimitActionProvider;
    this.setStorageLimitActionProvider = setStorageLimitActionProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public StorageLimitDelegateImpl get() {
    // Arguments are evaluated left to right, so a provider that throws stops construction before
    // any later provider is touched. The lifecycle provider is read last.
    return newInstance(getStorageLimitActionProvider.get(), getMaxStorageLimitActionProvider.get(), setStorageLimitActionProvider.get(), lifecycleProvider.get());
  }

  public static StorageLimitDelegateImpl_Factory create(
      Provider<GetStorageLimitAction> getStorageLimitActionProvider,
      Provider<GetMaxStorageLimitAction> getMaxStorageLimitActionProvider,
      Provider<SetStorageLimitAction> setStorageLimitActionProvider,
      Provider<Lifecycle> lifecycleProvider) {
    return new StorageLimitDelegateImpl_Factory(getStorageLimitActionProvider, getMaxStorageLimitActionProvider, setStorageLimitActionProvider, lifecycleProvider);
  }

  // Direct construction path for callers that already hold all four values, with no providers
  // involved.
  public static StorageLimitDelegateImpl newInstance(GetStorageLimitAction getStorageLimitAction,
      GetMaxStorageLimitAction getMaxStorageLimitAction,
      SetStorageLimitAction setStorageLimitAction, Lifecycle lifecycle) {
    return new StorageLimitDelegateImpl(getStorageLimitAction, getMaxStorageLimitAction, setStorageLimitAction, lifecycle);
  }
}

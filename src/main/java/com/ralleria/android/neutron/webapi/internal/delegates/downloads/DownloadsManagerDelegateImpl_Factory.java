/*
 * Supplies DownloadsManagerDelegateImpl instances from providers of two download item actions, one
 * that gets items and one that deletes them, plus a Lifecycle. On each get() the three providers
 * are resolved and their values passed to newInstance in constructor order. The constructor and
 * create only keep the providers, so no action object is requested until get() is called.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.downloads;

import androidx.lifecycle.Lifecycle;

import com.ralleria.android.neutron.webapi.internal.delegates.downloads.action.DeleteDownloadItemsAction;
import com.ralleria.android.neutron.webapi.internal.delegates.downloads.action.GetDownloadItemsAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadsManagerDelegateImpl_Factory implements Factory<DownloadsManagerDelegateImpl> {
  private final Provider<GetDownloadItemsAction> getDownloadItemsActionProvider;

  private final Provider<DeleteDownloadItemsAction> deleteDownloadItemsActionProvider;

  /**
   * The Lifecycle comes from this provider at each get(), together with the two actions.
   */
  private final Provider<Lifecycle> lifecycleProvider;

  public DownloadsManagerDelegateImpl_Factory(
      Provider<GetDownloadItemsAction> getDownloadItemsActionProvider,
      Provider<DeleteDownloadItemsAction> deleteDownloadItemsActionProvider,
      Provider<Lifecycle> lifecycleProvider) {
    this.getDownloadItemsActionProvider = getDownloadItemsActionProvider;
    this.deleteDownloadItemsActionProvider = deleteDownloadItemsActionProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public DownloadsManagerDelegateImpl get() {
    // The action providers are resolved here, so any cost or failure in building the actions
    // happens at this point rather than when the manager first uses them. Each call yields a new
    // manager.
    return newInstance(getDownloadItemsActionProvider.get(), deleteDownloadItemsActionProvider.get(), lifecycleProvider.get());
  }

  public static DownloadsManagerDelegateImpl_Factory create(
      Provider<GetDownloadItemsAction> getDownloadItemsActionProvider,
      Provider<DeleteDownloadItemsAction> deleteDownloadItemsActionProvider,
      Provider<Lifecycle> lifecycleProvider) {
    return new DownloadsManagerDelegateImpl_Factory(getDownloadItemsActionProvider, deleteDownloadItemsActionProvider, lifecycleProvider);
  }

  /**
   * Takes actions and a Lifecycle that are already built. This is the only constructor call in the
   * class, and get() and direct callers both go through it.
   */
  public static DownloadsManagerDelegateImpl newInstance(
      GetDownloadItemsAction getDownloadItemsAction,
      DeleteDownloadItemsAction deleteDownloadItemsAction, Lifecycle lifecycle) {
    return new DownloadsManagerDelegateImpl(getDownloadItemsAction, deleteDownloadItemsAction, lifecycle);
  }
}

/*
 * Supplies DeleteDownloadItemsAction instances from a JsExecutor provider and a PavFilesManager
 * provider. The constructor and create store both providers untouched. They are resolved in that
 * order on each get(), so every call produces a new action with freshly fetched dependencies.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.downloads.action;

import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager;
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteDownloadItemsAction_Factory implements Factory<DeleteDownloadItemsAction> {
  private final Provider<JsExecutor> jsExecutorProvider;

  private final Provider<PavFilesManager> pavFilesManagerProvider;

  public DeleteDownloadItemsAction_Factory(Provider<JsExecutor> jsExecutorProvider,
      Provider<PavFilesManager> pavFilesManagerProvider) {
    this.jsExecutorProvider = jsExecutorProvider;
    this.pavFilesManagerProvider = pavFilesManagerProvider;
  }

  @Override
  public DeleteDownloadItemsAction get() {
    return newInstance(jsExecutorProvider.get(), pavFilesManagerProvider.get());
  }

  public static DeleteDownloadItemsAction_Factory create(Provider<JsExecutor> jsExecutorProvider,
      Provider<PavFilesManager> pavFilesManagerProvider) {
    return new DeleteDownloadItemsAction_Factory(jsExecutorProvider, pavFilesManagerProvider);
  }

  /**
   * Direct construction path for callers that already hold a JsExecutor and a PavFilesManager;
   * get() also routes through it.
   */
  public static DeleteDownloadItemsAction newInstance(JsExecutor jsExecutor,
      PavFilesManager pavFilesManager) {
    return new DeleteDownloadItemsAction(jsExecutor, pavFilesManager);
  }
}

/*
 * Supplies GetDownloadItemsAction instances from providers of a JsExecutor, an
 * EntityFlattener.Factory, a PavFilesManager and a UserVisibleDownloadsProvider. The constructor
 * and create only keep the providers. get() resolves all four, left to right, and passes them to
 * newInstance, which calls the action's constructor. Compared with the delete action, it adds the
 * flattener factory and the source of user-visible downloads.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.downloads.action;

import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener;
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager;
import com.ralleria.android.neutron.modulesapi.pav.UserVisibleDownloadsProvider;
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDownloadItemsAction_Factory implements Factory<GetDownloadItemsAction> {
  private final Provider<JsExecutor> jsExecutorProvider;

  private final Provider<EntityFlattener.Factory> entityFlattenerFactoryProvider;

  private final Provider<PavFilesManager> pavFilesManagerProvider;

  /**
   * This field lacks the usual extra Provider suffix, so both it and the constructor parameter
   * named userVisibleDownloadsProvider are Provider wrappers around a
   * UserVisibleDownloadsProvider, not the dependency itself.
   */
  private final Provider<UserVisibleDownloadsProvider> userVisibleDownloadsProvider;

  public GetDownloadItemsAction_Factory(Provider<JsExecutor> jsExecutorProvider,
      Provider<EntityFlattener.Factory> entityFlattenerFactoryProvider,
      Provider<PavFilesManager> pavFilesManagerProvider,
      Provider<UserVisibleDownloadsProvider> userVisibleDownloadsProvider) {
    this.jsExecutorProvider = jsExecutorProvider;
    this.entityFlattenerFactoryProvider = entityFlattenerFactoryProvider;
    this.pavFilesManagerProvider = pavFilesManagerProvider;
    this.userVisibleDownloadsProvider = userVisibleDownloadsProvider;
  }

  @Override
  public GetDownloadItemsAction get() {
    // Here userVisibleDownloadsProvider.get() unwraps the Provider to a
    // UserVisibleDownloadsProvider, which is what the action's constructor receives. Each call
    // yields a new action.
    return newInstance(jsExecutorProvider.get(), entityFlattenerFactoryProvider.get(), pavFilesManagerProvider.get(), userVisibleDownloadsProvider.get());
  }

  public static GetDownloadItemsAction_Factory create(Provider<JsExecutor> jsExecutorProvider,
      Provider<EntityFlattener.Factory> entityFlattenerFactoryProvider,
      Provider<PavFilesManager> pavFilesManagerProvider,
      Provider<UserVisibleDownloadsProvider> userVisibleDownloadsProvider) {
    return new GetDownloadItemsAction_Factory(jsExecutorProvider, entityFlattenerFactoryProvider, pavFilesManagerProvider, userVisibleDownloadsProvider);
  }

  /**
   * Static path for callers that already hold all four dependencies; the parameter named
   * userVisibleDownloadsProvider here is the unwrapped dependency.
   */
  public static GetDownloadItemsAction newInstance(JsExecutor jsExecutor,
      EntityFlattener.Factory entityFlattenerFactory, PavFilesManager pavFilesManager,
      UserVisibleDownloadsProvider userVisibleDownloadsProvider) {
    return new GetDownloadItemsAction(jsExecutor, entityFlattenerFactory, pavFilesManager, userVisibleDownloadsProvider);
  }
}

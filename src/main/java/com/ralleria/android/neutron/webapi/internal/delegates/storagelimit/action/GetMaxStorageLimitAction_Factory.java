/*
 * Supplies GetMaxStorageLimitAction objects from a JsExecutor provider and a
 * DownloadStorageSettings provider. The get() method reads both providers, executor first, and
 * passes the values to newInstance, which calls the constructor. Each call yields a new action.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.storagelimit.action;

import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadStorageSettings;
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetMaxStorageLimitAction_Factory implements Factory<GetMaxStorageLimitAction> {
  private final Provider<JsExecutor> jsExecutorProvider;

  // This is the same dependency pair used by the GetStorageLimitAction and SetStorageLimitAction
  // factories. Whether the three actions see one settings object depends only on this provider's
  // binding.
  private final Provider<DownloadStorageSettings> downloadStorageSettingsProvider;

  public GetMaxStorageLimitAction_Factory(Provider<JsExecutor> jsExecutorProvider,
      Provider<DownloadStorageSettings> downloadStorageSettingsProvider) {
    this.jsExecutorProvider = jsExecutorProvider;
    this.downloadStorageSettingsProvider = downloadStorageSettingsProvider;
  }

  @Override
  public GetMaxStorageLimitAction get() {
    return newInstance(jsExecutorProvider.get(), downloadStorageSettingsProvider.get());
  }

  public static GetMaxStorageLimitAction_Factory create(
      Provider<JsExecutor> jsExecutorProvider,
      Provider<DownloadStorageSettings> downloadStorageSettingsProvider) {
    return new GetMaxStorageLimitAction_Factory(jsExecutorProvider, downloadStorageSettingsProvider);
  }

  // Builds the action from ready values, skipping both providers.
  public static GetMaxStorageLimitAction newInstance(JsExecutor jsExecutor,
      DownloadStorageSettings downloadStorageSettings) {
    return new GetMaxStorageLimitAction(jsExecutor, downloadStorageSettings);
  }
}

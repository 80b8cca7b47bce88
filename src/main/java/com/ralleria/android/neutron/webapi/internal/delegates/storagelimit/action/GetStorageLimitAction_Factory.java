/*
 * Supplies GetStorageLimitAction objects from a JsExecutor provider and a DownloadStorageSettings
 * provider. The get() method reads both providers, executor first, and passes the values to
 * newInstance, which calls the constructor. Nothing is cached, so each call yields a new action.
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
public final class GetStorageLimitAction_Factory implements Factory<GetStorageLimitAction> {
  private final Provider<JsExecutor> jsExecutorProvider;

  // This provider is read anew per get() call. The action shares settings with the max and set
  // actions only if this binding returns the same object each time.
  private final Provider<DownloadStorageSettings> downloadStorageSettingsProvider;

  public GetStorageLimitAction_Factory(Provider<JsExecutor> jsExecutorProvider,
      Provider<DownloadStorageSettings> downloadStorageSettingsProvider) {
    this.jsExecutorProvider = jsExecutorProvider;
    this.downloadStorageSettingsProvider = downloadStorageSettingsProvider;
  }

  @Override
  public GetStorageLimitAction get() {
    return newInstance(jsExecutorProvider.get(), downloadStorageSettingsProvider.get());
  }

  public static GetStorageLimitAction_Factory create(
      Provider<JsExecutor> jsExecutorProvider,
      Provider<DownloadStorageSettings> downloadStorageSettingsProvider) {
    return new GetStorageLimitAction_Factory(jsExecutorProvider, downloadStorageSettingsProvider);
  }

  // Builds the action directly from ready values, without providers.
  public static GetStorageLimitAction newInstance(JsExecutor jsExecutor,
      DownloadStorageSettings downloadStorageSettings) {
    return new GetStorageLimitAction(jsExecutor, downloadStorageSettings);
  }
}

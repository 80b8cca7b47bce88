/*
 * Supplies SetStorageLimitAction objects from a JsExecutor provider and a DownloadStorageSettings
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
public final class SetStorageLimitAction_Factory implements Factory<SetStorageLimitAction> {
  private final Provider<JsExecutor> jsExecutorProvider;

  // This provider is read anew on every get() call. The setter and the two getter actions share
  // settings only if this binding returns one object each time.
  private final Provider<DownloadStorageSettings> downloadStorageSettingsProvider;

  public SetStorageLimitAction_Factory(Provider<JsExecutor> jsExecutorProvider,
      Provider<DownloadStorageSettings> downloadStorageSettingsProvider) {
    this.jsExecutorProvider = jsExecutorProvider;
    this.downloadStorageSettingsProvider = downloadStorageSettingsProvider;
  }

  @Override
  public SetStorageLimitAction get() {
    return newInstance(jsExecutorProvider.get(), downloadStorageSettingsProvider.get());
  }

  public static SetStorageLimitAction_Factory create(
      Provider<JsExecutor> jsExecutorProvider,
      Provider<DownloadStorageSettings> downloadStorageSettingsProvider) {
    return new SetStorageLimitAction_Factory(jsExecutorProvider, downloadStorageSettingsProvider);
  }

  // Builds the action directly from ready values, without providers.
  public static SetStorageLimitAction newInstance(JsExecutor jsExecutor,
      DownloadStorageSettings downloadStorageSettings) {
    return new SetStorageLimitAction(jsExecutor, downloadStorageSettings);
  }
}

/*
 * Builds NovodaDownloadManagerHolder objects from five providers: an Android Context, a callback
 * Handler, a notification icon provider, storage requirement rules and a no-cache HTTP client
 * factory. create only stores the providers and calls none of them. get resolves all five in
 * constructor order each time and returns a new holder. newInstance takes values that are already
 * resolved, for callers that do not go through the providers.
 */
package com.ralleria.android.neutron.downloadmanager.internal.novoda;

import android.content.Context;
import android.os.Handler;

import com.ralleria.android.neutron.downloadmanager.internal.NotificationIconProvider;
import com.ralleria.android.neutron.downloadmanager.internal.storage.NeutronStorageRequirementRules;
import com.ralleria.android.retrofit.NoCacheHttpClientFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NovodaDownloadManagerHolder_Factory implements Factory<NovodaDownloadManagerHolder> {
  /**
   * Each provider field is read only inside get, so no dependency is created while the factory
   * itself is being built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Handler> callbackHandlerProvider;

  private final Provider<NotificationIconProvider> notificationIconProvider;

  private final Provider<NeutronStorageRequirementRules> storageRequirementRulesProvider;

  private final Provider<NoCacheHttpClientFactory> httpClientFactoryProvider;

  public NovodaDownloadManagerHolder_Factory(Provider<Context> contextProvider,
      Provider<Handler> callbackHandlerProvider,
      Provider<NotificationIconProvider> notificationIconProvider,
      Provider<NeutronStorageRequirementRules> storageRequirementRulesProvider,
      Provider<NoCacheHttpClientFactory> httpClientFactoryProvider) {
    this.contextProvider = contextProvider;
    this.callbackHandlerProvider = callbackHandlerProvider;
    this.notificationIconProvider = notificationIconProvider;
    this.storageRequirementRulesProvider = storageRequirementRulesProvider;
    this.httpClientFactoryProvider = httpClientFactoryProvider;
  }

  @Override
  public NovodaDownloadManagerHolder get() {
    // The arguments follow the holder constructor order: context, handler, icon provider, storage
    // rules, HTTP client factory. All five types differ, so a reordering here fails to compile
    // rather than passing the wrong value.
    return new NovodaDownloadManagerHolder(
        contextProvider.get(), 
        callbackHandlerProvider.get(), 
        notificationIconProvider.get(), 
        storageRequirementRulesProvider.get(), 
        httpClientFactoryProvider.get());
  }

  public static NovodaDownloadManagerHolder_Factory create(Provider<Context> contextProvider,
      Provider<Handler> callbackHandlerProvider,
      Provider<NotificationIconProvider> notificationIconProvider,
      Provider<NeutronStorageRequirementRules> storageRequirementRulesProvider,
      Provider<NoCacheHttpClientFactory> httpClientFactoryProvider) {
    return new NovodaDownloadManagerHolder_Factory(contextProvider, callbackHandlerProvider, notificationIconProvider, storageRequirementRulesProvider, httpClientFactoryProvider);
  }

  /**
   * Bypasses the provider fields entirely and passes the given values straight to the holder
   * constructor.
   */
  public static NovodaDownloadManagerHolder newInstance(Context context, Handler callbackHandler,
      NotificationIconProvider notificationIconProvider,
      NeutronStorageRequirementRules storageRequirementRules,
      NoCacheHttpClientFactory httpClientFactory) {
    return new NovodaDownloadManagerHolder(context, callbackHandler, notificationIconProvider, storageRequirementRules, httpClientFactory);
  }
}

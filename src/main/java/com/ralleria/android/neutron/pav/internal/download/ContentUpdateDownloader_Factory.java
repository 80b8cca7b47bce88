/*
 * Builds ContentUpdateDownloader objects from five dependencies: the download manager, the id
 * sanitizer, the downloads monitor, the download update DAO and the singleton disposables. The
 * constructor stores one provider per dependency. get() resolves all five and passes them to the
 * ContentUpdateDownloader constructor in that fixed order. create() wraps the providers in a new
 * factory, and newInstance() builds from values the caller has already resolved.
 */
package com.ralleria.android.neutron.pav.internal.download;

import com.sybenia.shared.singleton.disposer.SingletonDisposables;
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadIdSanitizer;
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadsMonitor;
import com.ralleria.android.neutron.modulesapi.downloadmanager.NeutronDownloadManager;
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadUpdateDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentUpdateDownloader_Factory
  implements Factory<ContentUpdateDownloader>
{
  private final Provider<NeutronDownloadManager> downloadManagerProvider;
  private final Provider<DownloadIdSanitizer> downloadIdSanitizerProvider;
  private final Provider<DownloadsMonitor> downloadsMonitorProvider;
  private final Provider<DownloadUpdateDao> downloadUpdateDaoProvider;
  private final Provider<SingletonDisposables> singletonDisposablesProvider;
  
  public ContentUpdateDownloader_Factory(Provider<NeutronDownloadManager> downloadManagerProvider, Provider<DownloadIdSanitizer> downloadIdSanitizerProvider, Provider<DownloadsMonitor> downloadsMonitorProvider, Provider<DownloadUpdateDao> downloadUpdateDaoProvider, Provider<SingletonDisposables> singletonDisposablesProvider)
  {
    this.downloadManagerProvider = downloadManagerProvider;
    this.downloadIdSanitizerProvider = downloadIdSanitizerProvider;
    this.downloadsMonitorProvider = downloadsMonitorProvider;
    this.downloadUpdateDaoProvider = downloadUpdateDaoProvider;
    this.singletonDisposablesProvider = singletonDisposablesProvider;
  }
  
  @Override
  public ContentUpdateDownloader get()
  {
    // Each call asks every provider once, in constructor-parameter order, and returns a new
    // ContentUpdateDownloader, so any sharing of instances must be arranged outside this factory.
    return new ContentUpdateDownloader(downloadManagerProvider.get(), downloadIdSanitizerProvider.get(), downloadsMonitorProvider.get(), downloadUpdateDaoProvider.get(), singletonDisposablesProvider.get());
  }
  
  public static ContentUpdateDownloader_Factory create(Provider<NeutronDownloadManager> downloadManagerProvider, Provider<DownloadIdSanitizer> downloadIdSanitizerProvider, Provider<DownloadsMonitor> downloadsMonitorProvider, Provider<DownloadUpdateDao> downloadUpdateDaoProvider, Provider<SingletonDisposables> singletonDisposablesProvider)
  {
    return new ContentUpdateDownloader_Factory(downloadManagerProvider, downloadIdSanitizerProvider, downloadsMonitorProvider, downloadUpdateDaoProvider, singletonDisposablesProvider);
  }
  
  /**
   * This does the same construction as get() but touches no provider, so it suits callers that
   * already hold the five instances.
   */
  public static ContentUpdateDownloader newInstance(NeutronDownloadManager downloadManager, DownloadIdSanitizer downloadIdSanitizer, DownloadsMonitor downloadsMonitor, DownloadUpdateDao downloadUpdateDao, SingletonDisposables singletonDisposables)
  {
    return new ContentUpdateDownloader(downloadManager, downloadIdSanitizer, downloadsMonitor, downloadUpdateDao, singletonDisposables);
  }
}

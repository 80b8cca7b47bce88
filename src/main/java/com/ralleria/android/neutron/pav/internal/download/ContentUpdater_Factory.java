/*
 * Builds ContentUpdater objects from six dependencies, among them the UpdateContentUseCase and the
 * PlayalongStatusPublisher alongside the download manager, monitor, DAO and singleton disposables.
 * The constructor stores one provider per dependency. get() resolves each one and calls the
 * ContentUpdater constructor. Its parameter order puts the downloads monitor first, then the use
 * case, then the download manager, which differs from ContentUpdateDownloader, where the download
 * manager comes first. A maintainer who changes the constructor must update get(), create() and
 * newInstance() together, since all three repeat that order.
 */
package com.ralleria.android.neutron.pav.internal.download;

import com.sybenia.shared.singleton.disposer.SingletonDisposables;
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadsMonitor;
import com.ralleria.android.neutron.modulesapi.downloadmanager.NeutronDownloadManager;
import com.ralleria.android.neutron.modulesapi.pav.PlayalongStatusPublisher;
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadUpdateDao;
import com.ralleria.android.neutron.pav.internal.usecase.UpdateContentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentUpdater_Factory
  implements Factory<ContentUpdater>
{
  private final Provider<DownloadsMonitor> downloadsMonitorProvider;
  /**
   * The use case is resolved afresh on each get(), like the other providers, so a new
   * ContentUpdater receives whatever instance this provider yields at that moment.
   */
  private final Provider<UpdateContentUseCase> updateContentUseCaseProvider;
  private final Provider<NeutronDownloadManager> downloadManagerProvider;
  private final Provider<DownloadUpdateDao> downloadUpdateDaoProvider;
  private final Provider<PlayalongStatusPublisher> playalongStatusPublisherProvider;
  private final Provider<SingletonDisposables> singletonDisposablesProvider;
  
  public ContentUpdater_Factory(Provider<DownloadsMonitor> downloadsMonitorProvider, Provider<UpdateContentUseCase> updateContentUseCaseProvider, Provider<NeutronDownloadManager> downloadManagerProvider, Provider<DownloadUpdateDao> downloadUpdateDaoProvider, Provider<PlayalongStatusPublisher> playalongStatusPublisherProvider, Provider<SingletonDisposables> singletonDisposablesProvider)
  {
    this.downloadsMonitorProvider = downloadsMonitorProvider;
    this.updateContentUseCaseProvider = updateContentUseCaseProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.downloadUpdateDaoProvider = downloadUpdateDaoProvider;
    this.playalongStatusPublisherProvider = playalongStatusPublisherProvider;
    this.singletonDisposablesProvider = singletonDisposablesProvider;
  }
  
  @Override
  public ContentUpdater get()
  {
    // Six provider lookups happen per call, left to right. If one provider fails, nothing is
    // constructed, and the lookups already made are not undone.
    return new ContentUpdater(downloadsMonitorProvider.get(), updateContentUseCaseProvider.get(), downloadManagerProvider.get(), downloadUpdateDaoProvider.get(), playalongStatusPublisherProvider.get(), singletonDisposablesProvider.get());
  }
  
  /**
   * This only captures the six providers; no dependency is resolved until get() is called.
   */
  public static ContentUpdater_Factory create(Provider<DownloadsMonitor> downloadsMonitorProvider, Provider<UpdateContentUseCase> updateContentUseCaseProvider, Provider<NeutronDownloadManager> downloadManagerProvider, Provider<DownloadUpdateDao> downloadUpdateDaoProvider, Provider<PlayalongStatusPublisher> playalongStatusPublisherProvider, Provider<SingletonDisposables> singletonDisposablesProvider)
  {
    return new ContentUpdater_Factory(downloadsMonitorProvider, updateContentUseCaseProvider, downloadManagerProvider, downloadUpdateDaoProvider, playalongStatusPublisherProvider, singletonDisposablesProvider);
  }
  
  /**
   * Mirrors get() for callers that already hold resolved values, keeping the same argument order
   * as the constructor.
   */
  public static ContentUpdater newInstance(DownloadsMonitor downloadsMonitor, UpdateContentUseCase updateContentUseCase, NeutronDownloadManager downloadManager, DownloadUpdateDao downloadUpdateDao, PlayalongStatusPublisher playalongStatusPublisher, SingletonDisposables singletonDisposables)
  {
    return new ContentUpdater(downloadsMonitor, updateContentUseCase, downloadManager, downloadUpdateDao, playalongStatusPublisher, singletonDisposables);
  }
}

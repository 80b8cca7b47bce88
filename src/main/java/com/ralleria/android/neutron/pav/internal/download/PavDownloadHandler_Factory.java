/*
 * Builds PavDownloadHandler objects. They combine a PavPropertyRepository, the PAV files manager,
 * the download items metadata DAO, the Unity player events sender, a UnityPlayerEventMapper and
 * the singleton disposables. The repository and mapper types live in this package, and their own
 * factories appear below, so the providers given here can be backed by them. get() resolves all
 * six providers in constructor order on every call and returns a new handler. create() and
 * newInstance() offer the usual static routes to a factory or to a direct build.
 */
package com.ralleria.android.neutron.pav.internal.download;

import com.sybenia.shared.singleton.disposer.SingletonDisposables;
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager;
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadItemsMetadataDao;
import com.ralleria.android.neutron.pav.internal.ipc.UnityPlayerEventsSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PavDownloadHandler_Factory
  implements Factory<PavDownloadHandler>
{
  private final Provider<PavPropertyRepository> repositoryProvider;
  private final Provider<PavFilesManager> pavFilesManagerProvider;
  private final Provider<DownloadItemsMetadataDao> downloadItemsMetadataDaoProvider;
  private final Provider<UnityPlayerEventsSender> unityPlayerEventsSenderProvider;
  private final Provider<UnityPlayerEventMapper> unityPlayerEventMapperProvider;
  /**
   * Despite its singular name, this supplies the SingletonDisposables instance that the handler
   * receives as its last constructor argument.
   */
  private final Provider<SingletonDisposables> disposableProvider;
  
  public PavDownloadHandler_Factory(Provider<PavPropertyRepository> repositoryProvider, Provider<PavFilesManager> pavFilesManagerProvider, Provider<DownloadItemsMetadataDao> downloadItemsMetadataDaoProvider, Provider<UnityPlayerEventsSender> unityPlayerEventsSenderProvider, Provider<UnityPlayerEventMapper> unityPlayerEventMapperProvider, Provider<SingletonDisposables> disposableProvider)
  {
    this.repositoryProvider = repositoryProvider;
    this.pavFilesManagerProvider = pavFilesManagerProvider;
    this.downloadItemsMetadataDaoProvider = downloadItemsMetadataDaoProvider;
    this.unityPlayerEventsSenderProvider = unityPlayerEventsSenderProvider;
    this.unityPlayerEventMapperProvider = unityPlayerEventMapperProvider;
    this.disposableProvider = disposableProvider;
  }
  
  @Override
  public PavDownloadHandler get()
  {
    // Every call resolves a repository and a mapper through their providers. If those are plain
    // PavPropertyRepository_Factory and UnityPlayerEventMapper_Factory instances, each handler
    // gets its own new repository and mapper.
    return new PavDownloadHandler(repositoryProvider.get(), pavFilesManagerProvider.get(), downloadItemsMetadataDaoProvider.get(), unityPlayerEventsSenderProvider.get(), unityPlayerEventMapperProvider.get(), disposableProvider.get());
  }
  
  public static PavDownloadHandler_Factory create(Provider<PavPropertyRepository> repositoryProvider, Provider<PavFilesManager> pavFilesManagerProvider, Provider<DownloadItemsMetadataDao> downloadItemsMetadataDaoProvider, Provider<UnityPlayerEventsSender> unityPlayerEventsSenderProvider, Provider<UnityPlayerEventMapper> unityPlayerEventMapperProvider, Provider<SingletonDisposables> disposableProvider)
  {
    return new PavDownloadHandler_Factory(repositoryProvider, pavFilesManagerProvider, downloadItemsMetadataDaoProvider, unityPlayerEventsSenderProvider, unityPlayerEventMapperProvider, disposableProvider);
  }
  
  /**
   * Bypasses the providers; the caller supplies all six collaborators in the same order that get()
   * uses.
   */
  public static PavDownloadHandler newInstance(PavPropertyRepository repository, PavFilesManager pavFilesManager, DownloadItemsMetadataDao downloadItemsMetadataDao, UnityPlayerEventsSender unityPlayerEventsSender, UnityPlayerEventMapper unityPlayerEventMapper, SingletonDisposables disposable)
  {
    return new PavDownloadHandler(repository, pavFilesManager, downloadItemsMetadataDao, unityPlayerEventsSender, unityPlayerEventMapper, disposable);
  }
}

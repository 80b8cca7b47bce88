/*
 * Builds ContentProgressRepositoryImpl objects for Dagger from four providers stored at
 * construction. get() reads one value from each provider, in the order files manager, logger,
 * progress reader, directories manager, and passes them to the repository constructor. create()
 * only wraps the providers in a new factory, while newInstance() skips providers and takes values
 * that are already resolved. The factory keeps no repository of its own, so any sharing of
 * dependencies between repositories is up to the providers it was given.
 */
package com.ralleria.android.neutron.pav.internal.repository;

import com.mirivan.Nickelodeon.AppisodesUnity_Dev.PavProgressReader;
import com.ralleria.android.neutron.modulesapi.pav.PavDirectoriesManager;
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager;
import com.ralleria.android.neutron.pav.internal.logging.NeutronPavLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentProgressRepositoryImpl_Factory implements Factory<ContentProgressRepositoryImpl> {
  private final Provider<PavFilesManager> pavFilesManagerProvider;

  private final Provider<NeutronPavLogger> pavLoggerProvider;

  private final Provider<PavProgressReader> pavProgressReaderProvider;

  private final Provider<PavDirectoriesManager> pavDirectoriesManagerProvider;

  public ContentProgressRepositoryImpl_Factory(Provider<PavFilesManager> pavFilesManagerProvider,
      Provider<NeutronPavLogger> pavLoggerProvider,
      Provider<PavProgressReader> pavProgressReaderProvider,
      Provider<PavDirectoriesManager> pavDirectoriesManagerProvider) {
    this.pavFilesManagerProvider = pavFilesManagerProvider;
    this.pavLoggerProvider = pavLoggerProvider;
    this.pavProgressReaderProvider = pavProgressReaderProvider;
    this.pavDirectoriesManagerProvider = pavDirectoriesManagerProvider;
  }

  @Override
  public ContentProgressRepositoryImpl get() {
    // Each call resolves all four providers again and constructs a new repository, so two calls
    // never return the same object.
    return new ContentProgressRepositoryImpl(pavFilesManagerProvider.get(), pavLoggerProvider.get(), pavProgressReaderProvider.get(), pavDirectoriesManagerProvider.get());
  }

  /**
   * Stores the providers without calling them; nothing is resolved until get() runs.
   */
  public static ContentProgressRepositoryImpl_Factory create(Provider<PavFilesManager> pavFilesManagerProvider,
      Provider<NeutronPavLogger> pavLoggerProvider,
      Provider<PavProgressReader> pavProgressReaderProvider,
      Provider<PavDirectoriesManager> pavDirectoriesManagerProvider) {
    return new ContentProgressRepositoryImpl_Factory(pavFilesManagerProvider, pavLoggerProvider, pavProgressReaderProvider, pavDirectoriesManagerProvider);
  }

  /**
   * For callers that already hold the four dependencies; no provider is touched and a new
   * repository is built on every call.
   */
  public static ContentProgressRepositoryImpl newInstance(PavFilesManager pavFilesManager,
      NeutronPavLogger pavLogger, PavProgressReader pavProgressReader,
      PavDirectoriesManager pavDirectoriesManager) {
    return new ContentProgressRepositoryImpl(pavFilesManager, pavLogger, pavProgressReader, pavDirectoriesManager);
  }
}

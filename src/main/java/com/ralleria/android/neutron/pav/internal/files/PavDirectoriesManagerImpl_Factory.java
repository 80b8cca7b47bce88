/*
 * Constructs PavDirectoriesManagerImpl from the Android Application, a current-user-profile state
 * publisher, a file factory and a SingletonDisposables holder. The factory keeps one provider per
 * dependency and waits until get to resolve them. It then hands the results to newInstance in
 * constructor order.
 */
package com.ralleria.android.neutron.pav.internal.files;

import android.app.Application;

import com.sybenia.shared.singleton.disposer.SingletonDisposables;
import com.ralleria.android.neutron.commons.utils.FileWrapper;
import com.ralleria.android.neutron.modulesapi.userprofiles.CurrentUserProfileSharedStatePublisher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PavDirectoriesManagerImpl_Factory implements Factory<PavDirectoriesManagerImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<CurrentUserProfileSharedStatePublisher> publisherProvider;

  private final Provider<FileWrapper.Factory> fileFactoryProvider;

  private final Provider<SingletonDisposables> disposablesProvider;

  /**
   * Only stores references; no provider is touched until get.
   */
  public PavDirectoriesManagerImpl_Factory(Provider<Application> applicationProvider,
      Provider<CurrentUserProfileSharedStatePublisher> publisherProvider,
      Provider<FileWrapper.Factory> fileFactoryProvider,
      Provider<SingletonDisposables> disposablesProvider) {
    this.applicationProvider = applicationProvider;
    this.publisherProvider = publisherProvider;
    this.fileFactoryProvider = fileFactoryProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public PavDirectoriesManagerImpl get() {
    // Every call produces a new manager. Two get calls therefore give two managers that share
    // whatever application, publisher, file factory and disposables the providers return.
    return newInstance(applicationProvider.get(), publisherProvider.get(), fileFactoryProvider.get(), disposablesProvider.get());
  }

  public static PavDirectoriesManagerImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<CurrentUserProfileSharedStatePublisher> publisherProvider,
      Provider<FileWrapper.Factory> fileFactoryProvider,
      Provider<SingletonDisposables> disposablesProvider) {
    return new PavDirectoriesManagerImpl_Factory(applicationProvider, publisherProvider, fileFactoryProvider, disposablesProvider);
  }

  /**
   * Performs no lookups and no checks, forwarding the four arguments as given, so a null passed
   * here reaches the constructor unchanged.
   */
  public static PavDirectoriesManagerImpl newInstance(Application application,
      CurrentUserProfileSharedStatePublisher publisher, FileWrapper.Factory fileFactory,
      SingletonDisposables disposables) {
    return new PavDirectoriesManagerImpl(application, publisher, fileFactory, disposables);
  }
}

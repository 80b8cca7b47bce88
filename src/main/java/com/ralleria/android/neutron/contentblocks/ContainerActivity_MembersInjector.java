/*
 * Fills four injectable fields of a ContainerActivity: the dispatching Android injector, the
 * navigation controller, a lazily resolved CutoutHeightProvider and the factory for the container
 * view-model scope holder. injectMembers resolves three of the providers right away and writes
 * each field through a static setter, in that order. The cutout provider is only wrapped, not
 * resolved. The setters assign the fields directly, so those fields must be visible from this
 * package.
 */
package com.ralleria.android.neutron.contentblocks;

import com.sybenia.shared.android.ui.CutoutHeightProvider;
import com.ralleria.android.neutron.contentblocks.internal.dagger.ContainerViewModelScopeHolder;
import com.ralleria.android.neutron.contentblocks.navigation.ContainerNavigationController;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContainerActivity_MembersInjector implements MembersInjector<ContainerActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ContainerNavigationController> navigationControllerProvider;

  // Stored like the other providers but never called during injection; it is handed to
  // DoubleCheck.lazy instead.
  private final Provider<CutoutHeightProvider> cutoutHeightProvider;

  private final Provider<ContainerViewModelScopeHolder.Factory> containerViewModelScopeHolderFactoryProvider;

  public ContainerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ContainerNavigationController> navigationControllerProvider,
      Provider<CutoutHeightProvider> cutoutHeightProvider,
      Provider<ContainerViewModelScopeHolder.Factory> containerViewModelScopeHolderFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.cutoutHeightProvider = cutoutHeightProvider;
    this.containerViewModelScopeHolderFactoryProvider = containerViewModelScopeHolderFactoryProvider;
  }

  public static MembersInjector<ContainerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ContainerNavigationController> navigationControllerProvider,
      Provider<CutoutHeightProvider> cutoutHeightProvider,
      Provider<ContainerViewModelScopeHolder.Factory> containerViewModelScopeHolderFactoryProvider) {
    return new ContainerActivity_MembersInjector(androidInjectorProvider, navigationControllerProvider, cutoutHeightProvider, containerViewModelScopeHolderFactoryProvider);
  }

  @Override
  public void injectMembers(ContainerActivity instance) {
    // If a provider throws here, injection stops and the later fields stay unset on the activity.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls the provider on its first get() and returns that
    // same object afterwards, using thread-safe double-checked locking. Each injectMembers call
    // makes a fresh Lazy, so the cached object belongs to one activity instance.
    injectCutoutHeightProvider(instance, DoubleCheck.lazy(cutoutHeightProvider));
    injectContainerViewModelScopeHolderFactory(instance, containerViewModelScopeHolderFactoryProvider.get());
  }

  public static void injectAndroidInjector(ContainerActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectNavigationController(ContainerActivity instance,
      ContainerNavigationController navigationController) {
    instance.navigationController = navigationController;
  }

  public static void injectCutoutHeightProvider(ContainerActivity instance,
      Lazy<CutoutHeightProvider> cutoutHeightProvider) {
    // Stores the Lazy itself, so the activity reaches the CutoutHeightProvider only through the
    // Lazy's get().
    instance.cutoutHeightProvider = cutoutHeightProvider;
  }

  public static void injectContainerViewModelScopeHolderFactory(ContainerActivity instance,
      ContainerViewModelScopeHolder.Factory containerViewModelScopeHolderFactory) {
    instance.containerViewModelScopeHolderFactory = containerViewModelScopeHolderFactory;
  }
}

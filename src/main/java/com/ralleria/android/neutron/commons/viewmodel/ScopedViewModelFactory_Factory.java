/*
 * Supplies ScopedViewModelFactory instances for any ViewModel type VM. The stored Provider of VM
 * is handed over as it is, so making a factory builds no view model, and every factory made here
 * shares that one provider.
 */
package com.ralleria.android.neutron.commons.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScopedViewModelFactory_Factory<VM extends ViewModel> implements Factory<ScopedViewModelFactory<VM>> {
  private final Provider<VM> viewModelProvider;

  public ScopedViewModelFactory_Factory(Provider<VM> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ScopedViewModelFactory<VM> get() {
    // Nothing is cached, so two calls return two distinct ScopedViewModelFactory objects.
    return newInstance(viewModelProvider);
  }

  public static <VM extends ViewModel> ScopedViewModelFactory_Factory<VM> create(
      Provider<VM> viewModelProvider) {
    return new ScopedViewModelFactory_Factory<VM>(viewModelProvider);
  }

  public static <VM extends ViewModel> ScopedViewModelFactory<VM> newInstance(
      Provider<VM> viewModelProvider) {
    return new ScopedViewModelFactory<VM>(viewModelProvider);
  }
}

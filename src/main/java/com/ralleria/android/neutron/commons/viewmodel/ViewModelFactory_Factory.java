/*
 * Supplies ViewModelFactory instances for any ViewModel type VM by wrapping one stored Provider of
 * VM. The provider is never called here, so building a factory creates no view model.
 */
package com.ralleria.android.neutron.commons.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelFactory_Factory<VM extends ViewModel> implements Factory<ViewModelFactory<VM>> {
  private final Provider<VM> viewModelProvider;

  public ViewModelFactory_Factory(Provider<VM> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelFactory<VM> get() {
    // Each call returns a new ViewModelFactory, and all of them share the same provider.
    return newInstance(viewModelProvider);
  }

  public static <VM extends ViewModel> ViewModelFactory_Factory<VM> create(
      Provider<VM> viewModelProvider) {
    return new ViewModelFactory_Factory<VM>(viewModelProvider);
  }

  public static <VM extends ViewModel> ViewModelFactory<VM> newInstance(
      Provider<VM> viewModelProvider) {
    return new ViewModelFactory<VM>(viewModelProvider);
  }
}

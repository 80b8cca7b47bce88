/*
 * Supplies ErrorDialogFragment's injected dependency by reusing the static field setter in
 * NeutronDialogFragment_MembersInjector, rather than assigning anything itself.
 */
package com.ralleria.android.neutron.dialog.internal;

import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorDialogFragment_MembersInjector implements MembersInjector<ErrorDialogFragment> {
  private final Provider<AssistedViewModelFactoryWrapper<NeutronDialogPageViewModel.Factory>> neutronDialogPageViewModelFactoryProvider;

  public ErrorDialogFragment_MembersInjector(
      Provider<AssistedViewModelFactoryWrapper<NeutronDialogPageViewModel.Factory>> neutronDialogPageViewModelFactoryProvider) {
    this.neutronDialogPageViewModelFactoryProvider = neutronDialogPageViewModelFactoryProvider;
  }

  public static MembersInjector<ErrorDialogFragment> create(
      Provider<AssistedViewModelFactoryWrapper<NeutronDialogPageViewModel.Factory>> neutronDialogPageViewModelFactoryProvider) {
    return new ErrorDialogFragment_MembersInjector(neutronDialogPageViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ErrorDialogFragment instance) {
    // Passing this instance to a method that takes a NeutronDialogFragment compiles only because
    // ErrorDialogFragment is a subtype of it. The provider is called on each injection, so every
    // fragment gets whatever that provider returns at that moment.
    NeutronDialogFragment_MembersInjector.injectNeutronDialogPageViewModelFactory(instance, neutronDialogPageViewModelFactoryProvider.get());
  }
}

/*
 * Injects InformationDialogFragment by delegating to the shared static setter on
 * NeutronDialogFragment_MembersInjector, and holds one provider for the view-model factory
 * wrapper.
 */
package com.ralleria.android.neutron.dialog.internal;

import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationDialogFragment_MembersInjector implements MembersInjector<InformationDialogFragment> {
  private final Provider<AssistedViewModelFactoryWrapper<NeutronDialogPageViewModel.Factory>> neutronDialogPageViewModelFactoryProvider;

  public InformationDialogFragment_MembersInjector(
      Provider<AssistedViewModelFactoryWrapper<NeutronDialogPageViewModel.Factory>> neutronDialogPageViewModelFactoryProvider) {
    this.neutronDialogPageViewModelFactoryProvider = neutronDialogPageViewModelFactoryProvider;
  }

  public static MembersInjector<InformationDialogFragment> create(
      Provider<AssistedViewModelFactoryWrapper<NeutronDialogPageViewModel.Factory>> neutronDialogPageViewModelFactoryProvider) {
    return new InformationDialogFragment_MembersInjector(neutronDialogPageViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InformationDialogFragment instance) {
    // The fragment is accepted where a NeutronDialogFragment is declared, which the compiler
    // allows only for a subtype. The wrapper is fetched from the provider on every call, and the
    // setter then stores it in the field reached through the NeutronDialogFragment type.
    NeutronDialogFragment_MembersInjector.injectNeutronDialogPageViewModelFactory(instance, neutronDialogPageViewModelFactoryProvider.get());
  }
}

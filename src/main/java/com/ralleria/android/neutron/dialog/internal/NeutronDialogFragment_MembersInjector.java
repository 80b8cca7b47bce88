/*
 * Fills the neutronDialogPageViewModelFactory field of a NeutronDialogFragment from a provider.
 * Its static setter is also the single write path that the error and information dialog injectors
 * call, so all three injectors share one assignment.
 */
package com.ralleria.android.neutron.dialog.internal;

import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NeutronDialogFragment_MembersInjector implements MembersInjector<NeutronDialogFragment> {
  private final Provider<AssistedViewModelFactoryWrapper<NeutronDialogPageViewModel.Factory>> neutronDialogPageViewModelFactoryProvider;

  public NeutronDialogFragment_MembersInjector(
      Provider<AssistedViewModelFactoryWrapper<NeutronDialogPageViewModel.Factory>> neutronDialogPageViewModelFactoryProvider) {
    this.neutronDialogPageViewModelFactoryProvider = neutronDialogPageViewModelFactoryProvider;
  }

  public static MembersInjector<NeutronDialogFragment> create(
      Provider<AssistedViewModelFactoryWrapper<NeutronDialogPageViewModel.Factory>> neutronDialogPageViewModelFactoryProvider) {
    return new NeutronDialogFragment_MembersInjector(neutronDialogPageViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NeutronDialogFragment instance) {
    // Fetches the wrapper from the provider at injection time and hands it to the static setter
    // below.
    injectNeutronDialogPageViewModelFactory(instance, neutronDialogPageViewModelFactoryProvider.get());
  }

  public static void injectNeutronDialogPageViewModelFactory(NeutronDialogFragment instance,
      AssistedViewModelFactoryWrapper<NeutronDialogPageViewModel.Factory> neutronDialogPageViewModelFactory) {
    // Writes the field directly from another class, which Java permits only because the field is
    // not private. The value is stored as given, including null.
    instance.neutronDialogPageViewModelFactory = neutronDialogPageViewModelFactory;
  }
}

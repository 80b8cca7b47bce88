/*
 * Hands four dependencies to an AgeGateDialogFragment by writing them straight into its fields.
 * create builds the injector from one Provider per dependency, and injectMembers pulls a value
 * from each provider and passes it to the matching static inject method. Three values are fetched
 * eagerly at injection time. The cutout height provider is wrapped in a Lazy, so it is resolved
 * only on its first get. The static inject methods can also be called on their own to set a single
 * field.
 */
package com.ralleria.android.neutron.agegate.ui.internal;

import com.sybenia.shared.android.ui.CutoutHeightProvider;
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory;
import com.ralleria.android.neutron.dialog.internal.DialogEventBusEmitter;
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateResultReceiver;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AgeGateDialogFragment_MembersInjector implements MembersInjector<AgeGateDialogFragment> {
  /**
   * Each Provider is held for the injector's lifetime and queried again on every injectMembers
   * call, so injecting two fragments asks each provider twice.
   */
  private final Provider<ViewModelFactory<AgeGatePageViewViewModel>> ageGatePageViewViewModelFactoryProvider;

  private final Provider<AgeGateResultReceiver> ageGateResultReceiverProvider;

  private final Provider<DialogEventBusEmitter> dialogEventBusEmitterProvider;

  private final Provider<CutoutHeightProvider> cutoutHeightProvider;

  public AgeGateDialogFragment_MembersInjector(
      Provider<ViewModelFactory<AgeGatePageViewViewModel>> ageGatePageViewViewModelFactoryProvider,
      Provider<AgeGateResultReceiver> ageGateResultReceiverProvider,
      Provider<DialogEventBusEmitter> dialogEventBusEmitterProvider,
      Provider<CutoutHeightProvider> cutoutHeightProvider) {
    this.ageGatePageViewViewModelFactoryProvider = ageGatePageViewViewModelFactoryProvider;
    this.ageGateResultReceiverProvider = ageGateResultReceiverProvider;
    this.dialogEventBusEmitterProvider = dialogEventBusEmitterProvider;
    this.cutoutHeightProvider = cutoutHeightProvider;
  }

  public static MembersInjector<AgeGateDialogFragment> create(
      Provider<ViewModelFactory<AgeGatePageViewViewModel>> ageGatePageViewViewModelFactoryProvider,
      Provider<AgeGateResultReceiver> ageGateResultReceiverProvider,
      Provider<DialogEventBusEmitter> dialogEventBusEmitterProvider,
      Provider<CutoutHeightProvider> cutoutHeightProvider) {
    return new AgeGateDialogFragment_MembersInjector(
        ageGatePageViewViewModelFactoryProvider,
        ageGateResultReceiverProvider,
        dialogEventBusEmitterProvider,
        cutoutHeightProvider);
  }

  /**
   * Fields are assigned in the order of the calls below; if a provider throws, the fields after it
   * stay unset.
   */
  @Override
  public void injectMembers(AgeGateDialogFragment instance) {
    injectAgeGatePageViewViewModelFactory(
        instance, ageGatePageViewViewModelFactoryProvider.get());
    injectAgeGateResultReceiver(instance, ageGateResultReceiverProvider.get());
    injectDialogEventBusEmitter(instance, dialogEventBusEmitterProvider.get());
    // DoubleCheck.lazy memoizes the provider: the first get on the Lazy calls the provider, and
    // later gets return that same instance.
    injectCutoutHeightProvider(
        instance, DoubleCheck.lazy(cutoutHeightProvider));
  }

  /**
   * Writes the field directly, so the field must be visible from this package; none of these
   * inject methods checks for null.
   */
  public static void injectAgeGatePageViewViewModelFactory(
      AgeGateDialogFragment instance,
      ViewModelFactory<AgeGatePageViewViewModel> ageGatePageViewViewModelFactory) {
    instance.ageGatePageViewViewModelFactory = ageGatePageViewViewModelFactory;
  }

  public static void injectAgeGateResultReceiver(
      AgeGateDialogFragment instance, AgeGateResultReceiver ageGateResultReceiver) {
    instance.ageGateResultReceiver = ageGateResultReceiver;
  }

  public static void injectDialogEventBusEmitter(
      AgeGateDialogFragment instance, DialogEventBusEmitter dialogEventBusEmitter) {
    instance.dialogEventBusEmitter = dialogEventBusEmitter;
  }

  public static void injectCutoutHeightProvider(
      AgeGateDialogFragment instance, Lazy<CutoutHeightProvider> cutoutHeightProvider) {
    instance.cutoutHeightProvider = cutoutHeightProvider;
  }
}

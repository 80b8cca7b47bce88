/*
 * Supplies ChangeEmailInformationView instances, each built from a LifecycleOwner, a
 * DialogNavigator and a DialogEventBus taken from three stored providers. get() reads all three
 * providers on each call and passes the values to newInstance, which calls the view's constructor.
 * create() is the static entry point that wraps the three providers in a new factory.
 */
package com.ralleria.android.neutron.account.internal.changeemail;

import androidx.lifecycle.LifecycleOwner;

import com.ralleria.android.neutron.modulesapi.dialog.DialogEventBus;
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeEmailInformationView_Factory implements Factory<ChangeEmailInformationView> {
  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  private final Provider<DialogNavigator> dialogNavigatorProvider;

  private final Provider<DialogEventBus> dialogEventBusProvider;

  public ChangeEmailInformationView_Factory(Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<DialogNavigator> dialogNavigatorProvider,
      Provider<DialogEventBus> dialogEventBusProvider) {
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
    this.dialogEventBusProvider = dialogEventBusProvider;
  }

  @Override
  public ChangeEmailInformationView get() {
    // Nothing is cached here: every call reads the three providers again and constructs a separate
    // view, with arguments in constructor order.
    return newInstance(lifecycleOwnerProvider.get(), dialogNavigatorProvider.get(), dialogEventBusProvider.get());
  }

  public static ChangeEmailInformationView_Factory create(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<DialogNavigator> dialogNavigatorProvider,
      Provider<DialogEventBus> dialogEventBusProvider) {
    return new ChangeEmailInformationView_Factory(lifecycleOwnerProvider, dialogNavigatorProvider, dialogEventBusProvider);
  }

  /**
   * Usable directly when the three dependencies are already in hand and no provider is involved.
   */
  public static ChangeEmailInformationView newInstance(LifecycleOwner lifecycleOwner,
      DialogNavigator dialogNavigator, DialogEventBus dialogEventBus) {
    return new ChangeEmailInformationView(lifecycleOwner, dialogNavigator, dialogEventBus);
  }
}

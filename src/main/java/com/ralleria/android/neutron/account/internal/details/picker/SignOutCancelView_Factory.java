/*
 * Creates SignOutCancelView objects by resolving a LifecycleOwner, a DialogNavigator and a
 * DialogEventBus on each get call and passing them to newInstance. The constructor and create just
 * keep the three providers. As a result, the LifecycleOwner a view receives is whichever one its
 * provider returns at the moment get is invoked.
 */
package com.ralleria.android.neutron.account.internal.details.picker;

import androidx.lifecycle.LifecycleOwner;

import com.ralleria.android.neutron.modulesapi.dialog.DialogEventBus;
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignOutCancelView_Factory implements Factory<SignOutCancelView> {
  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  private final Provider<DialogNavigator> dialogNavigatorProvider;

  private final Provider<DialogEventBus> dialogEventBusProvider;

  public SignOutCancelView_Factory(Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<DialogNavigator> dialogNavigatorProvider,
      Provider<DialogEventBus> dialogEventBusProvider) {
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
    this.dialogEventBusProvider = dialogEventBusProvider;
  }

  /**
   * Builds a new view per call, asking the lifecycle owner provider first, then the navigator,
   * then the event bus.
   */
  @Override
  public SignOutCancelView get() {
    return newInstance(lifecycleOwnerProvider.get(), dialogNavigatorProvider.get(), dialogEventBusProvider.get());
  }

  public static SignOutCancelView_Factory create(Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<DialogNavigator> dialogNavigatorProvider,
      Provider<DialogEventBus> dialogEventBusProvider) {
    return new SignOutCancelView_Factory(lifecycleOwnerProvider, dialogNavigatorProvider, dialogEventBusProvider);
  }

  /**
   * Direct construction from resolved values, in the same argument order as the SignOutCancelView
   * constructor.
   */
  public static SignOutCancelView newInstance(LifecycleOwner lifecycleOwner,
      DialogNavigator dialogNavigator, DialogEventBus dialogEventBus) {
    return new SignOutCancelView(lifecycleOwner, dialogNavigator, dialogEventBus);
  }
}

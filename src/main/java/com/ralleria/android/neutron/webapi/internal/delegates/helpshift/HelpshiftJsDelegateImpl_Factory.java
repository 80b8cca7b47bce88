/*
 * Builds HelpshiftJsDelegateImpl objects from two providers, one for a HelpshiftNavigator and one
 * for a GetNotificationsCountAction. The get() method pulls a value from each provider and hands
 * both to newInstance, which calls the constructor. No result is cached, so every get() call
 * yields a new delegate.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.helpshift;

import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftNavigator;
import com.ralleria.android.neutron.webapi.internal.delegates.helpshift.action.GetNotificationsCountAction;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HelpshiftJsDelegateImpl_Factory implements Factory<HelpshiftJsDelegateImpl> {
  // This provider is asked again on each get() call, so delegates share a navigator only if the
  // binding behind it returns the same one.
  private final Provider<HelpshiftNavigator> helpshiftNavigatorProvider;

  private final Provider<GetNotificationsCountAction> getNotificationsCountActionProvider;

  public HelpshiftJsDelegateImpl_Factory(
      Provider<HelpshiftNavigator> helpshiftNavigatorProvider,
      Provider<GetNotificationsCountAction> getNotificationsCountActionProvider) {
    this.helpshiftNavigatorProvider = helpshiftNavigatorProvider;
    this.getNotificationsCountActionProvider = getNotificationsCountActionProvider;
  }

  @Override
  public HelpshiftJsDelegateImpl get() {
    // Java evaluates the arguments left to right: the navigator is fetched first, and if that
    // provider throws, the action provider is never read.
    return newInstance(helpshiftNavigatorProvider.get(), getNotificationsCountActionProvider.get());
  }

  public static HelpshiftJsDelegateImpl_Factory create(
      Provider<HelpshiftNavigator> helpshiftNavigatorProvider,
      Provider<GetNotificationsCountAction> getNotificationsCountActionProvider) {
    return new HelpshiftJsDelegateImpl_Factory(helpshiftNavigatorProvider, getNotificationsCountActionProvider);
  }

  // Builds a delegate straight from ready values without touching either provider.
  public static HelpshiftJsDelegateImpl newInstance(HelpshiftNavigator helpshiftNavigator,
      GetNotificationsCountAction getNotificationsCountAction) {
    return new HelpshiftJsDelegateImpl(helpshiftNavigator, getNotificationsCountAction);
  }
}

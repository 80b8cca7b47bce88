/*
 * Builds AuthViewModelScopeHolder.Factory, the class nested inside AuthViewModelScopeHolder,
 * rather than the holder itself. It collects the ParentComponent of AuthViewModelScopeComponent,
 * an AuthPickerDetailsResult and a FromDeeplinkFlag from three providers. It passes them to that
 * nested class's constructor in that order.
 */
package com.ralleria.android.neutron.auth.ui.internal;

import com.ralleria.android.neutron.auth.ui.internal.dagger.AuthViewModelScopeComponent;
import com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.FromDeeplinkFlag;
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthPickerDetailsResult;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModelScopeHolder_Factory_Factory implements Factory<AuthViewModelScopeHolder.Factory> {
  /**
   * Yields the ParentComponent interface declared in AuthViewModelScopeComponent; it is the only
   * dependency here typed by a component rather than by a value.
   */
  private final Provider<AuthViewModelScopeComponent.ParentComponent> parentComponentProvider;

  private final Provider<AuthPickerDetailsResult> authPickerDetailsResultProvider;

  /**
   * Resolved once per get call and handed to the nested factory as its third constructor argument.
   */
  private final Provider<FromDeeplinkFlag> fromDeeplinkProvider;

  public AuthViewModelScopeHolder_Factory_Factory(
      Provider<AuthViewModelScopeComponent.ParentComponent> parentComponentProvider,
      Provider<AuthPickerDetailsResult> authPickerDetailsResultProvider,
      Provider<FromDeeplinkFlag> fromDeeplinkProvider) {
    this.parentComponentProvider = parentComponentProvider;
    this.authPickerDetailsResultProvider = authPickerDetailsResultProvider;
    this.fromDeeplinkProvider = fromDeeplinkProvider;
  }

  @Override
  public AuthViewModelScopeHolder.Factory get() {
    // Each get returns a new nested factory. The picker details result and deeplink flag it
    // receives are whatever the providers return during that call.
    return new AuthViewModelScopeHolder.Factory(
        parentComponentProvider.get(),
        authPickerDetailsResultProvider.get(),
        fromDeeplinkProvider.get()
        );
  }

  public static AuthViewModelScopeHolder_Factory_Factory create(
      Provider<AuthViewModelScopeComponent.ParentComponent> parentComponentProvider,
      Provider<AuthPickerDetailsResult> authPickerDetailsResultProvider,
      Provider<FromDeeplinkFlag> fromDeeplinkProvider) {
    return new AuthViewModelScopeHolder_Factory_Factory(parentComponentProvider, authPickerDetailsResultProvider, fromDeeplinkProvider);
  }

  public static AuthViewModelScopeHolder.Factory newInstance(
      AuthViewModelScopeComponent.ParentComponent parentComponent,
      AuthPickerDetailsResult authPickerDetailsResult, FromDeeplinkFlag fromDeeplink) {
    return new AuthViewModelScopeHolder.Factory(parentComponent, authPickerDetailsResult, fromDeeplink);
  }
}

/*
 * Fills the injected fields of a ProfileSelectorActivity. injectMembers takes one value from each
 * stored Provider and writes it through the static inject methods, which assign it straight to the
 * activity's fields. Those static methods can also be called on their own to set a single field.
 */
package com.ralleria.android.neutron.userprofiles.internal.ui;

import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ProfileSelectorActivity_MembersInjector implements MembersInjector<ProfileSelectorActivity> {
  private final Provider<ErrorViewModelDelegate> errorViewModelProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public ProfileSelectorActivity_MembersInjector(
      Provider<ErrorViewModelDelegate> errorViewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.errorViewModelProvider = errorViewModelProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<ProfileSelectorActivity> create(
      Provider<ErrorViewModelDelegate> errorViewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new ProfileSelectorActivity_MembersInjector(errorViewModelProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(ProfileSelectorActivity instance) {
    // The error delegate is set before the Android injector. Each call fetches fresh values from
    // the providers, so a second injectMembers call replaces both fields.
    injectErrorViewModel(instance, errorViewModelProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectErrorViewModel(ProfileSelectorActivity instance,
      ErrorViewModelDelegate errorViewModel) {
    // This is a plain field write, so the field must be visible from this package. A null argument
    // is stored as it is, with no check.
    instance.errorViewModel = errorViewModel;
  }

  public static void injectAndroidInjector(ProfileSelectorActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}

/*
 * Fills AuthFailFragment's view model field through Dagger's MembersInjector. It keeps a Provider
 * rather than an instance, and each injectMembers call asks that provider for a view model and
 * writes it into the fragment.
 */
package com.ralleria.android.neutron.auth.ui.internal.error;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the view model field of an existing AuthFailFragment.
 */
public final class AuthFailFragment_MembersInjector implements MembersInjector<AuthFailFragment> {
  private final Provider<AuthFailViewModel> viewModelProvider;

  public AuthFailFragment_MembersInjector(Provider<AuthFailViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AuthFailFragment> create(Provider<AuthFailViewModel> viewModelProvider) {
    return new AuthFailFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AuthFailFragment instance) {
    // get runs on every injection, so whether two fragments share one view model depends only on
    // how the provider is scoped.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AuthFailFragment instance, AuthFailViewModel viewModel) {
    // This direct field write from Java needs the Kotlin property to be a non-private lateinit
    // var.
    instance.viewModel = viewModel;
  }
}

/*
 * Builds CustomerSupportControllerImpl objects for Dagger's Factory contract, getting the
 * EmailSupport dependency from its provider.
 */
package com.ralleria.android.neutron.customerservice.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerSupportControllerImpl_Factory implements Factory<CustomerSupportControllerImpl> {
  private final Provider<EmailSupport> emailSupportProvider;

  public CustomerSupportControllerImpl_Factory(Provider<EmailSupport> emailSupportProvider) {
    this.emailSupportProvider = emailSupportProvider;
  }

  @Override
  public CustomerSupportControllerImpl get() {
    // Calls the provider on each request and wraps the result in a new controller, so this class
    // caches nothing and two calls give two separate controllers.
    return newInstance(emailSupportProvider.get());
  }

  public static CustomerSupportControllerImpl_Factory create(
      Provider<EmailSupport> emailSupportProvider) {
    return new CustomerSupportControllerImpl_Factory(emailSupportProvider);
  }

  public static CustomerSupportControllerImpl newInstance(EmailSupport emailSupport) {
    return new CustomerSupportControllerImpl(emailSupport);
  }
}

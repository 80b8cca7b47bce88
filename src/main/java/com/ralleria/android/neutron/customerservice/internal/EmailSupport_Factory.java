/*
 * Creates EmailSupport objects through Dagger's Factory contract, from an EmailSender provider and
 * an AppConfiguration provider.
 */
package com.ralleria.android.neutron.customerservice.internal;

import com.sybenia.shared.android.util.email.EmailSender;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailSupport_Factory implements Factory<EmailSupport> {
  private final Provider<EmailSender> emailSenderProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public EmailSupport_Factory(Provider<EmailSender> emailSenderProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.emailSenderProvider = emailSenderProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public EmailSupport get() {
    // Only the sender is resolved here. The configuration provider itself is handed on, so
    // EmailSupport, not this factory, decides when to read it.
    return newInstance(emailSenderProvider.get(), appConfigurationProvider);
  }

  public static EmailSupport_Factory create(Provider<EmailSender> emailSenderProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new EmailSupport_Factory(emailSenderProvider, appConfigurationProvider);
  }

  /**
   * Always constructs a fresh EmailSupport. The caller passes a ready sender but a provider for
   * the configuration.
   */
  public static EmailSupport newInstance(EmailSender emailSender,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new EmailSupport(emailSender, appConfigurationProvider);
  }
}

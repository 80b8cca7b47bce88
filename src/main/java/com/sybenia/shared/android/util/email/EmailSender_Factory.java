/*
 * Creates EmailSender objects for Dagger, each built around an IntentFactory taken from the stored
 * provider at the moment get is called.
 */
package com.sybenia.shared.android.util.email;

import com.sybenia.shared.android.util.intent.IntentFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailSender_Factory implements Factory<EmailSender> {
  private final Provider<IntentFactory> intentFactoryProvider;

  public EmailSender_Factory(Provider<IntentFactory> intentFactoryProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
  }

  @Override
  public EmailSender get() {
    return newInstance(intentFactoryProvider.get());
  }

  /**
   * Stores the provider without calling it, so a null provider fails with a NullPointerException
   * only once get runs.
   */
  public static EmailSender_Factory create(Provider<IntentFactory> intentFactoryProvider) {
    return new EmailSender_Factory(intentFactoryProvider);
  }

  public static EmailSender newInstance(IntentFactory intentFactory) {
    return new EmailSender(intentFactory);
  }
}

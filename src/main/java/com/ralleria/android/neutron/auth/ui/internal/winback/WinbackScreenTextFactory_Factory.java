/*
 * Provides WinbackScreenTextFactory objects to Dagger from three providers: a LegalTextBuilder, a
 * PeriodFormatter and a MonetaryAmountFormatter. Nothing is resolved at construction. Each get()
 * asks all three providers in turn and builds a new text factory from the results through
 * newInstance.
 */
package com.ralleria.android.neutron.auth.ui.internal.winback;

import com.ralleria.android.neutron.auth.usecase.purchase.MonetaryAmountFormatter;
import com.ralleria.android.neutron.auth.usecase.purchase.PeriodFormatter;
import com.ralleria.android.neutron.commons.utils.LegalTextBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WinbackScreenTextFactory_Factory implements Factory<WinbackScreenTextFactory> {
  private final Provider<LegalTextBuilder> legalTextBuilderProvider;

  private final Provider<PeriodFormatter> periodFormatterProvider;

  /**
   * Named priceFormatterProvider but typed as MonetaryAmountFormatter. newInstance and the text
   * factory's constructor take its value as the third argument, named priceFormatter.
   */
  private final Provider<MonetaryAmountFormatter> priceFormatterProvider;

  public WinbackScreenTextFactory_Factory(Provider<LegalTextBuilder> legalTextBuilderProvider,
      Provider<PeriodFormatter> periodFormatterProvider,
      Provider<MonetaryAmountFormatter> priceFormatterProvider) {
    this.legalTextBuilderProvider = legalTextBuilderProvider;
    this.periodFormatterProvider = periodFormatterProvider;
    this.priceFormatterProvider = priceFormatterProvider;
  }

  @Override
  public WinbackScreenTextFactory get() {
    return newInstance(legalTextBuilderProvider.get(), periodFormatterProvider.get(), priceFormatterProvider.get());
  }

  public static WinbackScreenTextFactory_Factory create(
      Provider<LegalTextBuilder> legalTextBuilderProvider,
      Provider<PeriodFormatter> periodFormatterProvider,
      Provider<MonetaryAmountFormatter> priceFormatterProvider) {
    return new WinbackScreenTextFactory_Factory(legalTextBuilderProvider, periodFormatterProvider, priceFormatterProvider);
  }

  /**
   * The parameter order is legal text builder, period formatter, then price formatter, matching
   * the constructor call below. Swapping two of them would not compile, because the three types
   * differ.
   */
  public static WinbackScreenTextFactory newInstance(LegalTextBuilder legalTextBuilder,
      PeriodFormatter periodFormatter, MonetaryAmountFormatter priceFormatter) {
    return new WinbackScreenTextFactory(legalTextBuilder, periodFormatter, priceFormatter);
  }
}

/*
 * Builds LocalSearchMvpdFlowViewModelDelegateExt instances for Dagger, taking the MvpdReporter
 * from a stored Provider.
 */
package com.ralleria.android.neutron.auth.ui.internal.searchmvpd;

import com.ralleria.android.neutron.auth.ui.internal.picker.providers.MvpdReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalSearchMvpdFlowViewModelDelegateExt_Factory implements Factory<LocalSearchMvpdFlowViewModelDelegateExt> {
  private final Provider<MvpdReporter> reporterProvider;

  public LocalSearchMvpdFlowViewModelDelegateExt_Factory(Provider<MvpdReporter> reporterProvider) {
    this.reporterProvider = reporterProvider;
  }

  @Override
  public LocalSearchMvpdFlowViewModelDelegateExt get() {
    return newInstance(reporterProvider.get());
  }

  public static LocalSearchMvpdFlowViewModelDelegateExt_Factory create(
      Provider<MvpdReporter> reporterProvider) {
    return new LocalSearchMvpdFlowViewModelDelegateExt_Factory(reporterProvider);
  }

  /**
   * Constructs the delegate directly from a reporter the caller already holds, with no Provider
   * involved. get() calls this after resolving reporterProvider, so both paths build the object
   * the same way.
   */
  public static LocalSearchMvpdFlowViewModelDelegateExt newInstance(MvpdReporter reporter) {
    return new LocalSearchMvpdFlowViewModelDelegateExt(reporter);
  }
}

/*
 * Builds LoggerReportingImpl objects, which take no dependencies. create always hands back one
 * shared factory, while each get constructs a new LoggerReportingImpl.
 */
package com.ralleria.android.neutron.bento.internal;

import dagger.internal.Factory;

public final class LoggerReportingImpl_Factory implements Factory<LoggerReportingImpl> {
  private static final LoggerReportingImpl_Factory INSTANCE = new LoggerReportingImpl_Factory();

  @Override
  public LoggerReportingImpl get() {
    return newInstance();
  }

  public static LoggerReportingImpl_Factory create() {
    return INSTANCE;
  }

  public static LoggerReportingImpl newInstance() {
    return new LoggerReportingImpl();
  }
}

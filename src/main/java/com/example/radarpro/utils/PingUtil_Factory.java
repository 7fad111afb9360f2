/*
 * Builds a PingUtil from a Logger taken from a Dagger provider. Each get call queries the provider
 * once and calls the constructor through newInstance.
 */
package com.example.radarpro.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PingUtil_Factory implements Factory<PingUtil> {
  private final Provider<Logger> loggerProvider;

  public PingUtil_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PingUtil get() {
    return newInstance(loggerProvider.get());
  }

  public static PingUtil_Factory create(Provider<Logger> loggerProvider) {
    return new PingUtil_Factory(loggerProvider);
  }

  /**
   * Calls new on every call, so it never reuses an earlier object.
   */
  public static PingUtil newInstance(Logger logger) {
    return new PingUtil(logger);
  }
}

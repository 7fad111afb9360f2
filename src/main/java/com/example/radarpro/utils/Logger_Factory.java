/*
 * Builds a Logger from a SharedPreference taken from a Dagger provider. Each get call queries the
 * provider once and calls the constructor through newInstance.
 */
package com.example.radarpro.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Logger_Factory implements Factory<Logger> {
  private final Provider<SharedPreference> sharedPrefProvider;

  public Logger_Factory(Provider<SharedPreference> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public Logger get() {
    return newInstance(sharedPrefProvider.get());
  }

  public static Logger_Factory create(Provider<SharedPreference> sharedPrefProvider) {
    return new Logger_Factory(sharedPrefProvider);
  }

  /**
   * Calls new on every call, so it never reuses an earlier object.
   */
  public static Logger newInstance(SharedPreference sharedPref) {
    return new Logger(sharedPref);
  }
}

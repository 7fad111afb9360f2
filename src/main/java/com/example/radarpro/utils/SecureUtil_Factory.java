/*
 * Builds a SecureUtil from a Context taken from a Dagger provider. Each get call queries the
 * provider once and calls the constructor through newInstance.
 */
package com.example.radarpro.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecureUtil_Factory implements Factory<SecureUtil> {
  private final Provider<Context> contextProvider;

  public SecureUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecureUtil get() {
    return newInstance(contextProvider.get());
  }

  public static SecureUtil_Factory create(Provider<Context> contextProvider) {
    return new SecureUtil_Factory(contextProvider);
  }

  /**
   * Calls new on every call, so it never reuses an earlier object.
   */
  public static SecureUtil newInstance(Context context) {
    return new SecureUtil(context);
  }
}

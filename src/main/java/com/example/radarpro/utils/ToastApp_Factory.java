/*
 * Builds a ToastApp from a Context taken from a Dagger provider. Each get call queries the
 * provider once and calls the constructor through newInstance.
 */
package com.example.radarpro.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToastApp_Factory implements Factory<ToastApp> {
  private final Provider<Context> contextProvider;

  public ToastApp_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ToastApp get() {
    return newInstance(contextProvider.get());
  }

  public static ToastApp_Factory create(Provider<Context> contextProvider) {
    return new ToastApp_Factory(contextProvider);
  }

  /**
   * Calls new on every call, so it never reuses an earlier object.
   */
  public static ToastApp newInstance(Context context) {
    return new ToastApp(context);
  }
}

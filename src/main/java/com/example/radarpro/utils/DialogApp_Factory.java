/*
 * Builds a DialogApp from a Context taken from a Dagger provider. Each get call queries the
 * provider once and calls the constructor through newInstance.
 */
package com.example.radarpro.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogApp_Factory implements Factory<DialogApp> {
  private final Provider<Context> contextProvider;

  public DialogApp_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DialogApp get() {
    return newInstance(contextProvider.get());
  }

  public static DialogApp_Factory create(Provider<Context> contextProvider) {
    return new DialogApp_Factory(contextProvider);
  }

  /**
   * Calls new on every call, so it never reuses an earlier object.
   */
  public static DialogApp newInstance(Context context) {
    return new DialogApp(context);
  }
}

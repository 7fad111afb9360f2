/*
 * Builds a SharedPreference from a Context taken from a Dagger provider. Each get call queries the
 * provider once and calls the constructor through newInstance.
 */
package com.example.radarpro.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreference_Factory implements Factory<SharedPreference> {
  private final Provider<Context> contextProvider;

  public SharedPreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreference get() {
    return newInstance(contextProvider.get());
  }

  public static SharedPreference_Factory create(Provider<Context> contextProvider) {
    return new SharedPreference_Factory(contextProvider);
  }

  /**
   * Calls new on every call, so it never reuses an earlier object; any shared reuse must come from
   * the provider that calls this factory.
   */
  public static SharedPreference newInstance(Context context) {
    return new SharedPreference(context);
  }
}

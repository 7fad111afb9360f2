/*
 * Builds a NotificationUtil from a Context taken from a Dagger provider. Each get call queries the
 * provider once and calls the constructor through newInstance.
 */
package com.example.radarpro.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationUtil_Factory implements Factory<NotificationUtil> {
  private final Provider<Context> contextProvider;

  public NotificationUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationUtil get() {
    return newInstance(contextProvider.get());
  }

  public static NotificationUtil_Factory create(Provider<Context> contextProvider) {
    return new NotificationUtil_Factory(contextProvider);
  }

  /**
   * Calls new on every call, so it never reuses an earlier object; any shared reuse must come from
   * the provider that calls this factory.
   */
  public static NotificationUtil newInstance(Context context) {
    return new NotificationUtil(context);
  }
}

/*
 * Builds AutoStartPermissionManager objects from four Dagger providers: context, dialog, shared
 * preference and logger. Each get call queries every provider once and passes the results to
 * newInstance, which calls the constructor.
 */
package com.example.radarpro.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoStartPermissionManager_Factory implements Factory<AutoStartPermissionManager> {
  private final Provider<Context> contextProvider;

  private final Provider<DialogApp> dialogProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  private final Provider<Logger> loggerProvider;

  public AutoStartPermissionManager_Factory(Provider<Context> contextProvider,
      Provider<DialogApp> dialogProvider, Provider<SharedPreference> sharedPreferenceProvider,
      Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AutoStartPermissionManager get() {
    // Java evaluates arguments left to right, so the providers are queried in the order context,
    // dialog, sharedPreference, logger, and an exception in one stops the ones after it.
    return newInstance(contextProvider.get(), dialogProvider.get(), sharedPreferenceProvider.get(), loggerProvider.get());
  }

  public static AutoStartPermissionManager_Factory create(Provider<Context> contextProvider,
      Provider<DialogApp> dialogProvider, Provider<SharedPreference> sharedPreferenceProvider,
      Provider<Logger> loggerProvider) {
    return new AutoStartPermissionManager_Factory(contextProvider, dialogProvider, sharedPreferenceProvider, loggerProvider);
  }

  /**
   * Calls new on every call, so it never reuses an earlier object; the argument order must match
   * the AutoStartPermissionManager constructor.
   */
  public static AutoStartPermissionManager newInstance(Context context, DialogApp dialog,
      SharedPreference sharedPreference, Logger logger) {
    return new AutoStartPermissionManager(context, dialog, sharedPreference, logger);
  }
}

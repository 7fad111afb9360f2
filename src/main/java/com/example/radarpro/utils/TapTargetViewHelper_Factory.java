/*
 * Builds a TapTargetViewHelper from a SharedPreference taken from a Dagger provider. Each get call
 * queries the provider once and calls the constructor through newInstance.
 */
package com.example.radarpro.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TapTargetViewHelper_Factory implements Factory<TapTargetViewHelper> {
  private final Provider<SharedPreference> sharedPreferencesProvider;

  public TapTargetViewHelper_Factory(Provider<SharedPreference> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TapTargetViewHelper get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  /**
   * Does the same as the constructor and adds no checks, so a null provider only fails when get is
   * called.
   */
  public static TapTargetViewHelper_Factory create(
      Provider<SharedPreference> sharedPreferencesProvider) {
    return new TapTargetViewHelper_Factory(sharedPreferencesProvider);
  }

  /**
   * Calls new on every call, so it never reuses an earlier object.
   */
  public static TapTargetViewHelper newInstance(SharedPreference sharedPreferences) {
    return new TapTargetViewHelper(sharedPreferences);
  }
}

/*
 * Builds a UserManagerApp from a SharedPreference taken from a Dagger provider. Each get call
 * queries the provider once and calls the constructor through newInstance.
 */
package com.example.radarpro.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserManagerApp_Factory implements Factory<UserManagerApp> {
  private final Provider<SharedPreference> sharedPrefProvider;

  public UserManagerApp_Factory(Provider<SharedPreference> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public UserManagerApp get() {
    return newInstance(sharedPrefProvider.get());
  }

  public static UserManagerApp_Factory create(Provider<SharedPreference> sharedPrefProvider) {
    return new UserManagerApp_Factory(sharedPrefProvider);
  }

  /**
   * Calls new on every call, so it never reuses an earlier object; any shared reuse must come from
   * the provider that calls this factory.
   */
  public static UserManagerApp newInstance(SharedPreference sharedPref) {
    return new UserManagerApp(sharedPref);
  }
}

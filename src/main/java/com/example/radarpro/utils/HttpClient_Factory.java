/*
 * Builds an HttpClient from a UserManagerApp taken from a Dagger provider. Each get call queries
 * the provider once and calls the constructor through newInstance.
 */
package com.example.radarpro.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpClient_Factory implements Factory<HttpClient> {
  private final Provider<UserManagerApp> userManagerProvider;

  public HttpClient_Factory(Provider<UserManagerApp> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public HttpClient get() {
    return newInstance(userManagerProvider.get());
  }

  public static HttpClient_Factory create(Provider<UserManagerApp> userManagerProvider) {
    return new HttpClient_Factory(userManagerProvider);
  }

  /**
   * Calls new on every call, so it never reuses an earlier object.
   */
  public static HttpClient newInstance(UserManagerApp userManager) {
    return new HttpClient(userManager);
  }
}

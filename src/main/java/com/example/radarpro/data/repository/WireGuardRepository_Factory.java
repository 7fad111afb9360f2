/*
 * Feeds WireGuardRepository into the Dagger graph from four providers: two RemoteService sources,
 * a UserManagerApp and a Logger. create captures the providers. get reads each one in turn and
 * passes the values to newInstance, which calls the four-argument constructor, so every get yields
 * a new repository built from what the providers return at that moment.
 */
package com.example.radarpro.data.repository;

import com.example.radarpro.remote.RemoteService;
import com.example.radarpro.utils.Logger;
import com.example.radarpro.utils.UserManagerApp;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WireGuardRepository_Factory implements Factory<WireGuardRepository> {
  private final Provider<RemoteService> serviceProvider;

  // This shares its type with serviceProvider, so only the position in create and the constructor
  // keeps the two services apart.
  private final Provider<RemoteService> service2Provider;

  // The user manager is third in the constructor, create and newInstance, and these orders must
  // stay in step with the repository's constructor.
  private final Provider<UserManagerApp> userManagerProvider;

  private final Provider<Logger> logProvider;

  public WireGuardRepository_Factory(Provider<RemoteService> serviceProvider,
      Provider<RemoteService> service2Provider, Provider<UserManagerApp> userManagerProvider,
      Provider<Logger> logProvider) {
    this.serviceProvider = serviceProvider;
    this.service2Provider = service2Provider;
    this.userManagerProvider = userManagerProvider;
    this.logProvider = logProvider;
  }

  @Override
  public WireGuardRepository get() {
    // All four providers are queried on every call, in declaration order.
    return newInstance(serviceProvider.get(), service2Provider.get(), userManagerProvider.get(), logProvider.get());
  }

  public static WireGuardRepository_Factory create(Provider<RemoteService> serviceProvider,
      Provider<RemoteService> service2Provider, Provider<UserManagerApp> userManagerProvider,
      Provider<Logger> logProvider) {
    return new WireGuardRepository_Factory(serviceProvider, service2Provider, userManagerProvider, logProvider);
  }

  public static WireGuardRepository newInstance(RemoteService service, RemoteService service2,
      UserManagerApp userManager, Logger log) {
    return new WireGuardRepository(service, service2, userManager, log);
  }
}

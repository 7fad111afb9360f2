/*
 * Builds MainRepository for Dagger from two RemoteService providers and a Logger provider. create
 * captures the providers, and get reads all three on every call and hands the values to
 * newInstance. Because get and direct callers share newInstance, the constructor call stays in one
 * place.
 */
package com.example.radarpro.data.repository;

import com.example.radarpro.remote.RemoteService;
import com.example.radarpro.utils.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainRepository_Factory implements Factory<MainRepository> {
  private final Provider<RemoteService> serviceProvider;

  // Its type matches serviceProvider's, so only the parameter position decides which service
  // becomes the repository's second one.
  private final Provider<RemoteService> service2Provider;

  private final Provider<Logger> logProvider;

  public MainRepository_Factory(Provider<RemoteService> serviceProvider,
      Provider<RemoteService> service2Provider, Provider<Logger> logProvider) {
    this.serviceProvider = serviceProvider;
    this.service2Provider = service2Provider;
    this.logProvider = logProvider;
  }

  @Override
  public MainRepository get() {
    // Each call returns a new MainRepository, because newInstance always uses new.
    return newInstance(serviceProvider.get(), service2Provider.get(), logProvider.get());
  }

  public static MainRepository_Factory create(Provider<RemoteService> serviceProvider,
      Provider<RemoteService> service2Provider, Provider<Logger> logProvider) {
    return new MainRepository_Factory(serviceProvider, service2Provider, logProvider);
  }

  public static MainRepository newInstance(RemoteService service, RemoteService service2,
      Logger log) {
    return new MainRepository(service, service2, log);
  }
}

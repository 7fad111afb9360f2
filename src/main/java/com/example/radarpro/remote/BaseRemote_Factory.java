/*
 * Builds BaseRemote objects. Each get() call takes a RemoteService from the stored provider and
 * passes it to newInstance, which calls the BaseRemote constructor directly. create wraps a
 * provider in a new factory.
 */
package com.example.radarpro.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseRemote_Factory implements Factory<BaseRemote> {
  private final Provider<RemoteService> serviceProvider;

  public BaseRemote_Factory(Provider<RemoteService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BaseRemote get() {
    return newInstance(serviceProvider.get());
  }

  public static BaseRemote_Factory create(Provider<RemoteService> serviceProvider) {
    return new BaseRemote_Factory(serviceProvider);
  }

  public static BaseRemote newInstance(RemoteService service) {
    return new BaseRemote(service);
  }
}

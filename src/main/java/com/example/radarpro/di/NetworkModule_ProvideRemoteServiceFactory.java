/*
 * Builds a RemoteService from a Retrofit supplied by the injected provider, delegating to
 * NetworkModule.INSTANCE.provideRemoteService. A null result is rejected.
 */
package com.example.radarpro.di;

import com.example.radarpro.remote.RemoteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRemoteServiceFactory implements Factory<RemoteService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRemoteServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemoteService get() {
    // Fetches the Retrofit lazily on each call and delegates again every time. This class holds no
    // instance of its own.
    return provideRemoteService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideRemoteServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    // Static alternative to the constructor that only stores the provider; nothing is fetched
    // until get runs.
    return new NetworkModule_ProvideRemoteServiceFactory(retrofitProvider);
  }

  public static RemoteService provideRemoteService(Retrofit retrofit) {
    // Throws if the module returns null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRemoteService(retrofit));
  }
}

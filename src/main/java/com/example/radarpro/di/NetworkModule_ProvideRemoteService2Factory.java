/*
 * Supplies a RemoteService on request by taking a Retrofit from the stored provider and passing it
 * to NetworkModule.INSTANCE.provideRemoteService2. The result is checked for null before it is
 * returned.
 */
package com.example.radarpro.di;

import com.example.radarpro.remote.RemoteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRemoteService2Factory implements Factory<RemoteService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRemoteService2Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemoteService get() {
    // Each call fetches a fresh value from the provider and runs the module method again. Nothing
    // is cached here, so any reuse depends on the provider and the module.
    return provideRemoteService2(retrofitProvider.get());
  }

  public static NetworkModule_ProvideRemoteService2Factory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRemoteService2Factory(retrofitProvider);
  }

  public static RemoteService provideRemoteService2(Retrofit retrofit) {
    // Throws instead of returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRemoteService2(retrofit));
  }
}

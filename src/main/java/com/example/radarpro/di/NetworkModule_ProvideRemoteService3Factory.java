/*
 * Produces a RemoteService by feeding the Retrofit from its provider into
 * NetworkModule.INSTANCE.provideRemoteService3. The value is null-checked before it reaches the
 * caller.
 */
package com.example.radarpro.di;

import com.example.radarpro.remote.RemoteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRemoteService3Factory implements Factory<RemoteService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRemoteService3Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemoteService get() {
    // The Retrofit is requested on every call, not at construction. No result is kept between
    // calls, so repeated calls invoke the module method each time.
    return provideRemoteService3(retrofitProvider.get());
  }

  public static NetworkModule_ProvideRemoteService3Factory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRemoteService3Factory(retrofitProvider);
  }

  public static RemoteService provideRemoteService3(Retrofit retrofit) {
    // A null from the module method causes an exception rather than a null return.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRemoteService3(retrofit));
  }
}

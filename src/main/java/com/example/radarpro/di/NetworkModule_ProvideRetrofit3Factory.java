/*
 * Obtains an OkHttpClient from its provider and hands it to
 * NetworkModule.INSTANCE.provideRetrofit3 to get a Retrofit. The result is rejected if it is null.
 */
package com.example.radarpro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofit3Factory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> httpClientProvider;

  public NetworkModule_ProvideRetrofit3Factory(Provider<OkHttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Every call pulls the client again and reruns the module method; nothing is stored between
    // calls.
    return provideRetrofit3(httpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofit3Factory create(
      Provider<OkHttpClient> httpClientProvider) {
    // Only captures the provider for later get calls.
    return new NetworkModule_ProvideRetrofit3Factory(httpClientProvider);
  }

  public static Retrofit provideRetrofit3(OkHttpClient httpClient) {
    // A null from the module causes an exception here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit3(httpClient));
  }
}

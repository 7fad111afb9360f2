/*
 * Creates a Retrofit on request from an OkHttpClient supplied by the stored provider, through
 * NetworkModule.INSTANCE.provideRetrofit. The value is null-checked.
 */
package com.example.radarpro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> httpClientProvider;

  public NetworkModule_ProvideRetrofitFactory(Provider<OkHttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched per call and the module method runs each time, so this class keeps no
    // instance.
    return provideRetrofit(httpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      Provider<OkHttpClient> httpClientProvider) {
    // Stores the provider only; no work happens until get.
    return new NetworkModule_ProvideRetrofitFactory(httpClientProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient httpClient) {
    // Rejects a null module result by throwing.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(httpClient));
  }
}

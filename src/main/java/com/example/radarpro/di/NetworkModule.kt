/*
 * Builds the HTTP stack behind RemoteService: one OkHttpClient built from a shared builder, three
 * Retrofit instances that differ only in the base URL taken from ClientConfigs, and one
 * RemoteService per Retrofit. The @Named strings tie the layers together, so RemoteService2 is
 * always created from Retrofit2, and likewise for the others. Only the builder and the client are
 * scoped. Retrofit and RemoteService bindings are created anew for each injection.
 */
package com.example.radarpro.di

import com.example.radarpro.remote.ClientConfigs
import com.example.radarpro.remote.RemoteService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Used, in seconds, for the read and write timeouts only; the connect timeout keeps the OkHttp
     * default.
     */
    private const val TIME_OUT = 15L

    // Services
    @Provides
    @Named("RemoteService")
    fun provideRemoteService(@Named("Retrofit") retrofit: Retrofit): RemoteService {
        // Retrofit generates the interface implementation here. Because this binding is unscoped,
        // each injection point gets its own implementation, though all of them go through the one
        // shared client.
        return retrofit.create(RemoteService::class.java)
    }

    @Provides
    @Named("RemoteService2")
    fun provideRemoteService2(@Named("Retrofit2") retrofit: Retrofit): RemoteService {
        return retrofit.create(RemoteService::class.java)
    }
    @Provides
    @Named("RemoteService3")
    fun provideRemoteService3(@Named("Retrofit3") retrofit: Retrofit): RemoteService {
        return retrofit.create(RemoteService::class.java)
    }

    // Retrofits
    @Provides
    @Named("Retrofit")
    fun provideRetrofit(httpClient: OkHttpClient): Retrofit {
        // Retrofit rejects a base URL whose path does not end in a slash, so each ClientConfigs
        // value must end with one. Gson maps JSON bodies to and from the service's types.
        return Retrofit.Builder()
            .baseUrl(ClientConfigs.serverURL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build()
    }

    @Provides
    @Named("Retrofit2")
    fun provideRetrofit2(httpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(ClientConfigs.serverURL2)
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build()
    }
    @Provides
    @Named("Retrofit3")
    fun provideRetrofit3(httpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(ClientConfigs.serverURL3)
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build()
    }

    // http
    @Provides
    @Singleton
    fun provideOkHttpClient(httpClientBuilder: OkHttpClient.Builder): OkHttpClient {

        // With level NONE the interceptor passes requests through without logging. Raising the
        // level would log traffic for all three base URLs, because they share this client.
        val logging = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }

        // The builder is a singleton, so the interceptor and timeouts are added to it when the
        // singleton client is first built.
        return httpClientBuilder
            .addInterceptor(logging)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    @Singleton
    fun provideHttpClient(): OkHttpClient.Builder {
        // Uses the platform trust store and hostname verification
        return OkHttpClient.Builder()
    }
}

/*
 * Creates the data repositories once for the app's lifetime. The Auth, WireGuard and Main
 * repositories each receive the services for the first and second base URLs, chosen by @Named
 * strings that must match NetworkModule exactly. WireGuardRepository also reads user state through
 * UserManagerApp. DnsRepository makes no network calls here and is built only from the application
 * context and preferences.
 */
package com.example.radarpro.di

import android.content.Context

import com.example.radarpro.data.repository.AuthRepository
import com.example.radarpro.data.repository.DnsRepository
import com.example.radarpro.data.repository.MainRepository
import com.example.radarpro.data.repository.WireGuardRepository
import com.example.radarpro.remote.RemoteService
import com.example.radarpro.utils.Logger
import com.example.radarpro.utils.SharedPreference
import com.example.radarpro.utils.UserManagerApp

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    @Provides
    @Singleton
    fun provideAuthRepository(
        @Named("RemoteService") service: RemoteService,
        @Named("RemoteService2") service2: RemoteService,
        logger: Logger
    ): AuthRepository {
        return AuthRepository(service, service2, logger)
    }

    /**
     * Because RemoteService bindings are unscoped, each repository gets its own service instances.
     * They still share one OkHttpClient and its connection pool.
     */
    @Provides
    @Singleton
    fun provideWireGuardRepository(
        @Named("RemoteService") service: RemoteService,
        @Named("RemoteService2") service2: RemoteService,
        userManager: UserManagerApp,
        logger: Logger
    ): WireGuardRepository {
        return WireGuardRepository(service, service2, userManager, logger)
    }

    @Provides
    @Singleton
    fun provideMainRepository(
        @Named("RemoteService") service: RemoteService,
        @Named("RemoteService2") service2: RemoteService,
        logger: Logger
    ): MainRepository {
        return MainRepository(service, service2, logger)
    }

    @Provides
    @Singleton
    fun provideDnsRepository(
        sharedPref: SharedPreference,
        @ApplicationContext context: Context,
    ): DnsRepository {
        // The constructor takes the context first, the reverse of this function's parameter order.
        // Dagger matches parameters by type, so reordering them in the signature has no effect.
        return DnsRepository(context,sharedPref)
    }
}

/*
 * Registers app-wide Hilt bindings, each created once per singleton component and shared by every
 * injection site. Most utilities need only the application context. The rest form a chain:
 * SharedPreference feeds UserManagerApp and Logger, which in turn feed HttpClient, PingUtil and
 * AutoStartPermissionManager. WireGuardUtil sits at the top, combining these with KillSwitchServer
 * and the WireGuardRepository supplied by the repository module. Dagger orders construction from
 * the dependency graph, not from the order of these functions.
 */
package com.example.radarpro.di

import android.content.Context

import com.example.radarpro.data.repository.WireGuardRepository
import com.example.radarpro.services.dns.DnsUtil
import com.example.radarpro.services.wireguard.KillSwitchServer
import com.example.radarpro.services.wireguard.SendStatusServer
import com.example.radarpro.services.wireguard.WireGuardUtil
import com.example.radarpro.ui.notification.AdapterLogger
import com.example.radarpro.ui.notification.AdapterNotification
import com.example.radarpro.utils.AutoStartPermissionManager
import com.example.radarpro.utils.DialogApp
import com.example.radarpro.utils.HttpClient
import com.example.radarpro.utils.Logger
import com.example.radarpro.utils.NotificationUtil
import com.example.radarpro.utils.PingUtil
import com.example.radarpro.utils.SecureUtil
import com.example.radarpro.utils.SharedPreference
import com.example.radarpro.utils.ToastApp
import com.example.radarpro.utils.UserManagerApp

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Every preference-backed binding, including UserManagerApp, Logger and
     * AutoStartPermissionManager, receives this same instance, so they all read and write one
     * shared store.
     */
    @Provides
    @Singleton
    fun provideUserPreferences(
        @ApplicationContext context: Context
    ): SharedPreference = SharedPreference(context)

    @Provides
    @Singleton
    fun provideToast(
        @ApplicationContext context: Context
    ): ToastApp = ToastApp(context)

    @Provides
    @Singleton
    fun provideUserManagerApp(
        sharedPreferences: SharedPreference
    ): UserManagerApp = UserManagerApp(sharedPreferences)

    /**
     * This is the project's own HttpClient type, distinct from the OkHttpClient bound in the
     * network module, so the two bindings never collide in the graph.
     */
    @Provides
    @Singleton
    fun provideHttpClient(
        userManager: UserManagerApp
    ): HttpClient {
        return HttpClient(userManager)
    }

    @Provides
    @Singleton
    fun provideDialog(
        @ApplicationContext context: Context
    ): DialogApp {
        return DialogApp(context)
    }

    @Provides
    @Singleton
    fun provideNotificationUtil(
        @ApplicationContext context: Context
    ): NotificationUtil {
        return NotificationUtil(context)
    }

    @Provides
    @Singleton
    fun provideSecureUtil(
        @ApplicationContext context: Context
    ): SecureUtil {
        return SecureUtil(context)
    }

    @Provides
    @Singleton
    fun provideDnsUtil(
        @ApplicationContext context: Context
    ): DnsUtil {
        return DnsUtil(context)
    }

    /**
     * Resolving this binding first builds KillSwitchServer, PingUtil, Logger and the
     * WireGuardRepository from RepositoryModule with its remote services. A dependency cycle back
     * to WireGuardUtil from any of them would fail at compile time.
     */
    @Provides
    @Singleton
    fun provideVpnUtil(
        @ApplicationContext context: Context,
        userManager: UserManagerApp,
        repository: WireGuardRepository,
        toast: ToastApp,
        pingUtil: PingUtil,
        killSwitchServer: KillSwitchServer,
        logger: Logger
    ): WireGuardUtil {
        return WireGuardUtil(context, userManager, repository, toast, pingUtil, killSwitchServer, logger)
    }

    /**
     * Both adapters take no arguments and are singletons, so every screen that injects one gets
     * the same adapter object.
     */
    @Provides
    @Singleton
    fun provideAdapterNotification(): AdapterNotification {
        return AdapterNotification()
    }
    @Provides
    @Singleton
    fun provideAdapterLogger(): AdapterLogger {
        return AdapterLogger()
    }

    /**
     * SendStatusServer and KillSwitchServer receive the same WireGuardRepository singleton as
     * WireGuardUtil.
     */
    @Provides
    @Singleton
    fun provideSendStatusServer(
        userManager: UserManagerApp,
        repository: WireGuardRepository
    ): SendStatusServer {
        return SendStatusServer(userManager, repository)
    }

    @Provides
    @Singleton
    fun provideKillSwitchServer(
        repository: WireGuardRepository
    ): KillSwitchServer {
        return KillSwitchServer(repository)
    }

    @Provides
    @Singleton
    fun provideAutoStartPermissionManager(
        @ApplicationContext context: Context,
        dialogApp: DialogApp,
        sharedPreference: SharedPreference,
        logger: Logger
    ): AutoStartPermissionManager {
        return AutoStartPermissionManager(context, dialogApp, sharedPreference, logger)
    }

    /**
     * Logger is needed by PingUtil, AutoStartPermissionManager, WireGuardUtil and the
     * repositories, so it must not depend on any of them itself.
     */
    @Provides
    @Singleton
    fun provideLogger(
        sharedPreference: SharedPreference,
    ): Logger {
        return Logger(sharedPreference)
    }

    @Provides
    @Singleton
    fun providePingUtil(logger: Logger): PingUtil {
        return PingUtil(logger)
    }

    /**
     * Re-exposes the application context as a plain, unqualified Context, so classes can inject
     * Context without the qualifier. It is never an Activity context.
     */
    @Provides
    @Singleton
    fun provideContext(@ApplicationContext context: Context): Context {
        return context
    }
}

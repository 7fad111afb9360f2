/*
 * Supplies WireGuardUtil for Dagger from seven dependencies: context, user manager, repository,
 * toast helper, ping helper, kill-switch server and logger. The factory holds a Provider for each.
 * get asks all seven for a value and passes them in that order to the static provide method. That
 * method delegates to AppModule.INSTANCE.provideVpnUtil and throws if the module returns null.
 */
package com.example.radarpro.di;

import android.content.Context;

import com.example.radarpro.data.repository.WireGuardRepository;
import com.example.radarpro.services.wireguard.KillSwitchServer;
import com.example.radarpro.services.wireguard.WireGuardUtil;
import com.example.radarpro.utils.Logger;
import com.example.radarpro.utils.PingUtil;
import com.example.radarpro.utils.ToastApp;
import com.example.radarpro.utils.UserManagerApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideVpnUtilFactory implements Factory<WireGuardUtil> {
  private final Provider<Context> contextProvider;

  private final Provider<UserManagerApp> userManagerProvider;

  private final Provider<WireGuardRepository> repositoryProvider;

  private final Provider<ToastApp> toastProvider;

  private final Provider<PingUtil> pingUtilProvider;

  // The kill-switch server comes through its own Provider, so it is built by whatever binding
  // supplies KillSwitchServer, such as the factory that wraps it around the repository.
  private final Provider<KillSwitchServer> killSwitchServerProvider;

  private final Provider<Logger> loggerProvider;

  public AppModule_ProvideVpnUtilFactory(Provider<Context> contextProvider,
      Provider<UserManagerApp> userManagerProvider,
      Provider<WireGuardRepository> repositoryProvider, Provider<ToastApp> toastProvider,
      Provider<PingUtil> pingUtilProvider, Provider<KillSwitchServer> killSwitchServerProvider,
      Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.toastProvider = toastProvider;
    this.pingUtilProvider = pingUtilProvider;
    this.killSwitchServerProvider = killSwitchServerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public WireGuardUtil get() {
    // Every call fetches all seven dependencies again. Whether the WireGuardUtil shares objects
    // across calls depends on each Provider's scope, not on this factory.
    return provideVpnUtil(contextProvider.get(), userManagerProvider.get(), repositoryProvider.get(), toastProvider.get(), pingUtilProvider.get(), killSwitchServerProvider.get(), loggerProvider.get());
  }

  public static AppModule_ProvideVpnUtilFactory create(Provider<Context> contextProvider,
      Provider<UserManagerApp> userManagerProvider,
      Provider<WireGuardRepository> repositoryProvider, Provider<ToastApp> toastProvider,
      Provider<PingUtil> pingUtilProvider, Provider<KillSwitchServer> killSwitchServerProvider,
      Provider<Logger> loggerProvider) {
    return new AppModule_ProvideVpnUtilFactory(contextProvider, userManagerProvider, repositoryProvider, toastProvider, pingUtilProvider, killSwitchServerProvider, loggerProvider);
  }

  public static WireGuardUtil provideVpnUtil(Context context, UserManagerApp userManager,
      WireGuardRepository repository, ToastApp toast, PingUtil pingUtil,
      KillSwitchServer killSwitchServer, Logger logger) {
    // Usable directly with ready-made arguments; the argument order must match the module method,
    // or values of the wrong kind would not compile.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideVpnUtil(context, userManager, repository, toast, pingUtil, killSwitchServer, logger));
  }
}

/*
 * Builds WireGuardUtil from seven dependencies: a Context, user manager, WireGuardRepository,
 * toast helper, PingUtil, KillSwitchServer and Logger. The factory holds one provider per
 * dependency. get() resolves all seven in constructor order, then calls newInstance, which runs
 * the constructor. The KillSwitchServer it receives comes from a provider;
 * KillSwitchServer_Factory in turn needs a WireGuardRepository of its own.
 */
package com.example.radarpro.services.wireguard;

import android.content.Context;

import com.example.radarpro.data.repository.WireGuardRepository;
import com.example.radarpro.utils.Logger;
import com.example.radarpro.utils.PingUtil;
import com.example.radarpro.utils.ToastApp;
import com.example.radarpro.utils.UserManagerApp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WireGuardUtil_Factory implements Factory<WireGuardUtil> {
  private final Provider<Context> contextProvider;

  private final Provider<UserManagerApp> userManagerProvider;

  private final Provider<WireGuardRepository> repositoryProvider;

  private final Provider<ToastApp> toastProvider;

  private final Provider<PingUtil> pingUtilProvider;

  private final Provider<KillSwitchServer> killSwitchServerProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The seven providers are stored unresolved, and none is called until get() runs.
   */
  public WireGuardUtil_Factory(Provider<Context> contextProvider,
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
    // All seven values are fetched left to right before the constructor runs. A failure in any
    // provider stops construction, and no WireGuardUtil is returned.
    return newInstance(contextProvider.get(), userManagerProvider.get(), repositoryProvider.get(), toastProvider.get(), pingUtilProvider.get(), killSwitchServerProvider.get(), loggerProvider.get());
  }

  public static WireGuardUtil_Factory create(Provider<Context> contextProvider,
      Provider<UserManagerApp> userManagerProvider,
      Provider<WireGuardRepository> repositoryProvider, Provider<ToastApp> toastProvider,
      Provider<PingUtil> pingUtilProvider, Provider<KillSwitchServer> killSwitchServerProvider,
      Provider<Logger> loggerProvider) {
    return new WireGuardUtil_Factory(contextProvider, userManagerProvider, repositoryProvider, toastProvider, pingUtilProvider, killSwitchServerProvider, loggerProvider);
  }

  /**
   * Passes the arguments straight through in the order received, with no null checks.
   */
  public static WireGuardUtil newInstance(Context context, UserManagerApp userManager,
      WireGuardRepository repository, ToastApp toast, PingUtil pingUtil,
      KillSwitchServer killSwitchServer, Logger logger) {
    return new WireGuardUtil(context, userManager, repository, toast, pingUtil, killSwitchServer, logger);
  }
}

/*
 * Injects six collaborators into a WireGuardService that has already been constructed: shared
 * preferences, the status-sending and kill-switch helpers, notifications, WireGuardUtil and the
 * user manager. The constructor and create only store providers. injectMembers resolves each
 * provider and assigns the value through a matching static method, so a caller can also set a
 * single field alone.
 */
package com.example.radarpro.services.wireguard;

import com.example.radarpro.utils.NotificationUtil;
import com.example.radarpro.utils.SharedPreference;
import com.example.radarpro.utils.UserManagerApp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WireGuardService_MembersInjector implements MembersInjector<WireGuardService> {
  private final Provider<SharedPreference> sharedPrefProvider;

  private final Provider<SendStatusServer> sendStatusServerProvider;

  private final Provider<KillSwitchServer> killSwitchServerProvider;

  private final Provider<NotificationUtil> notificationProvider;

  private final Provider<WireGuardUtil> wireGuardUtilProvider;

  private final Provider<UserManagerApp> userManagerProvider;

  /**
   * The six provider types all differ, so passing arguments in the wrong order fails to compile
   * rather than wiring the wrong dependency.
   */
  public WireGuardService_MembersInjector(Provider<SharedPreference> sharedPrefProvider,
      Provider<SendStatusServer> sendStatusServerProvider,
      Provider<KillSwitchServer> killSwitchServerProvider,
      Provider<NotificationUtil> notificationProvider,
      Provider<WireGuardUtil> wireGuardUtilProvider, Provider<UserManagerApp> userManagerProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
    this.sendStatusServerProvider = sendStatusServerProvider;
    this.killSwitchServerProvider = killSwitchServerProvider;
    this.notificationProvider = notificationProvider;
    this.wireGuardUtilProvider = wireGuardUtilProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<WireGuardService> create(
      Provider<SharedPreference> sharedPrefProvider,
      Provider<SendStatusServer> sendStatusServerProvider,
      Provider<KillSwitchServer> killSwitchServerProvider,
      Provider<NotificationUtil> notificationProvider,
      Provider<WireGuardUtil> wireGuardUtilProvider, Provider<UserManagerApp> userManagerProvider) {
    return new WireGuardService_MembersInjector(sharedPrefProvider, sendStatusServerProvider, killSwitchServerProvider, notificationProvider, wireGuardUtilProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(WireGuardService instance) {
    // Dependencies are resolved and assigned one at a time in declaration order. If a provider
    // throws, the earlier fields are already set and the later ones stay unassigned.
    injectSharedPref(instance, sharedPrefProvider.get());
    injectSendStatusServer(instance, sendStatusServerProvider.get());
    // KillSwitchServer is resolved through its own provider. WireGuardUtil, injected two lines
    // later, also takes a KillSwitchServer; whether the two are the same object depends on how
    // KillSwitchServer is bound.
    injectKillSwitchServer(instance, killSwitchServerProvider.get());
    injectNotification(instance, notificationProvider.get());
    injectWireGuardUtil(instance, wireGuardUtilProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectSharedPref(WireGuardService instance, SharedPreference sharedPref) {
    // Each static inject method writes the field directly with no null check, so the
    // WireGuardService fields must be visible to this package.
    instance.sharedPref = sharedPref;
  }

  public static void injectSendStatusServer(WireGuardService instance,
      SendStatusServer sendStatusServer) {
    instance.sendStatusServer = sendStatusServer;
  }

  public static void injectKillSwitchServer(WireGuardService instance,
      KillSwitchServer killSwitchServer) {
    instance.killSwitchServer = killSwitchServer;
  }

  public static void injectNotification(WireGuardService instance, NotificationUtil notification) {
    instance.notification = notification;
  }

  public static void injectWireGuardUtil(WireGuardService instance,
      WireGuardUtil wireGuardUtil) {
    instance.wireGuardUtil = wireGuardUtil;
  }

  public static void injectUserManager(WireGuardService instance, UserManagerApp userManager) {
    instance.userManager = userManager;
  }
}

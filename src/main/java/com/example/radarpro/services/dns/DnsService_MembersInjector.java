/*
 * Fills five fields of a DnsService after construction: shared preferences, user manager, toast
 * helper, notification helper and DnsUtil. create only stores the providers. injectMembers
 * resolves them one at a time in that order and assigns each through its own static inject method.
 */
package com.example.radarpro.services.dns;

import com.example.radarpro.utils.NotificationUtil;
import com.example.radarpro.utils.SharedPreference;
import com.example.radarpro.utils.ToastApp;
import com.example.radarpro.utils.UserManagerApp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DnsService_MembersInjector implements MembersInjector<DnsService> {
  private final Provider<SharedPreference> sharedPrefProvider;

  private final Provider<UserManagerApp> userManagerProvider;

  private final Provider<ToastApp> toastProvider;

  private final Provider<NotificationUtil> notificationProvider;

  private final Provider<DnsUtil> dnsUtilProvider;

  /**
   * Holds providers rather than values, so nothing is resolved until injectMembers is called.
   */
  public DnsService_MembersInjector(Provider<SharedPreference> sharedPrefProvider,
      Provider<UserManagerApp> userManagerProvider, Provider<ToastApp> toastProvider,
      Provider<NotificationUtil> notificationProvider, Provider<DnsUtil> dnsUtilProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
    this.userManagerProvider = userManagerProvider;
    this.toastProvider = toastProvider;
    this.notificationProvider = notificationProvider;
    this.dnsUtilProvider = dnsUtilProvider;
  }

  public static MembersInjector<DnsService> create(Provider<SharedPreference> sharedPrefProvider,
      Provider<UserManagerApp> userManagerProvider, Provider<ToastApp> toastProvider,
      Provider<NotificationUtil> notificationProvider, Provider<DnsUtil> dnsUtilProvider) {
    return new DnsService_MembersInjector(sharedPrefProvider, userManagerProvider, toastProvider, notificationProvider, dnsUtilProvider);
  }

  @Override
  public void injectMembers(DnsService instance) {
    // Each provider is queried once per injectMembers call, so injecting two DnsService objects
    // asks every provider twice. Whether the two objects share an instance depends on how each
    // provider is bound.
    injectSharedPref(instance, sharedPrefProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectToast(instance, toastProvider.get());
    injectNotification(instance, notificationProvider.get());
    injectDnsUtil(instance, dnsUtilProvider.get());
  }

  public static void injectSharedPref(DnsService instance, SharedPreference sharedPref) {
    // Direct field writes mean the DnsService fields need at least package access. A null from a
    // provider is stored as is, with no check.
    instance.sharedPref = sharedPref;
  }

  public static void injectUserManager(DnsService instance, UserManagerApp userManager) {
    instance.userManager = userManager;
  }

  public static void injectToast(DnsService instance, ToastApp toast) {
    instance.toast = toast;
  }

  public static void injectNotification(DnsService instance, NotificationUtil notification) {
    instance.notification = notification;
  }

  public static void injectDnsUtil(DnsService instance, DnsUtil dnsUtil) {
    instance.dnsUtil = dnsUtil;
  }
}

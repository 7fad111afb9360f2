/*
 * Assigns the dialog, secureUtil, wireGuardUtil and dnsUtil fields of a SplashActivity from four
 * Dagger providers. The providers are kept from construction. Each injectMembers call asks every
 * provider for one object, in that order, and stores each result on the activity.
 */
package com.example.radarpro.ui.splash;

import com.example.radarpro.services.dns.DnsUtil;
import com.example.radarpro.services.wireguard.WireGuardUtil;
import com.example.radarpro.utils.DialogApp;
import com.example.radarpro.utils.SecureUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DialogApp> dialogProvider;

  private final Provider<SecureUtil> secureUtilProvider;

  private final Provider<WireGuardUtil> wireGuardUtilProvider;

  private final Provider<DnsUtil> dnsUtilProvider;

  public SplashActivity_MembersInjector(Provider<DialogApp> dialogProvider,
      Provider<SecureUtil> secureUtilProvider, Provider<WireGuardUtil> wireGuardUtilProvider,
      Provider<DnsUtil> dnsUtilProvider) {
    this.dialogProvider = dialogProvider;
    this.secureUtilProvider = secureUtilProvider;
    this.wireGuardUtilProvider = wireGuardUtilProvider;
    this.dnsUtilProvider = dnsUtilProvider;
  }

  /**
   * Does the same as the constructor and adds no checks, so a null provider is accepted here and
   * only fails when injectMembers calls get on it.
   */
  public static MembersInjector<SplashActivity> create(Provider<DialogApp> dialogProvider,
      Provider<SecureUtil> secureUtilProvider, Provider<WireGuardUtil> wireGuardUtilProvider,
      Provider<DnsUtil> dnsUtilProvider) {
    return new SplashActivity_MembersInjector(dialogProvider, secureUtilProvider, wireGuardUtilProvider, dnsUtilProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Fields are written directly, so SplashActivity must keep them non-private and in this
    // package. A null instance throws NullPointerException after only the dialog provider has been
    // queried.
    injectDialog(instance, dialogProvider.get());
    // Any exception from one get stops the sequence, leaving the fields set before it assigned and
    // the ones after it untouched.
    injectSecureUtil(instance, secureUtilProvider.get());
    injectWireGuardUtil(instance, wireGuardUtilProvider.get());
    injectDnsUtil(instance, dnsUtilProvider.get());
  }

  /**
   * Being static, this and the other inject methods can each set one field from an object the
   * caller already holds, with no provider involved.
   */
  public static void injectDialog(SplashActivity instance, DialogApp dialog) {
    instance.dialog = dialog;
  }

  public static void injectSecureUtil(SplashActivity instance, SecureUtil secureUtil) {
    instance.secureUtil = secureUtil;
  }

  public static void injectWireGuardUtil(SplashActivity instance, WireGuardUtil wireGuardUtil) {
    instance.wireGuardUtil = wireGuardUtil;
  }

  public static void injectDnsUtil(SplashActivity instance, DnsUtil dnsUtil) {
    instance.dnsUtil = dnsUtil;
  }
}

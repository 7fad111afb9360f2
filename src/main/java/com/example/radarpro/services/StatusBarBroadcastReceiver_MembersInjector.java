/*
 * Fills the dnsUtil and wireGuardUtil fields of a StatusBarBroadcastReceiver that already exists.
 * injectMembers takes one value from each stored provider and assigns it through the static inject
 * methods, which a caller can also use one at a time.
 */
package com.example.radarpro.services;

import com.example.radarpro.services.dns.DnsUtil;
import com.example.radarpro.services.wireguard.WireGuardUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatusBarBroadcastReceiver_MembersInjector implements MembersInjector<StatusBarBroadcastReceiver> {
  private final Provider<DnsUtil> dnsUtilProvider;

  private final Provider<WireGuardUtil> wireGuardUtilProvider;

  public StatusBarBroadcastReceiver_MembersInjector(Provider<DnsUtil> dnsUtilProvider,
      Provider<WireGuardUtil> wireGuardUtilProvider) {
    this.dnsUtilProvider = dnsUtilProvider;
    this.wireGuardUtilProvider = wireGuardUtilProvider;
  }

  public static MembersInjector<StatusBarBroadcastReceiver> create(
      Provider<DnsUtil> dnsUtilProvider, Provider<WireGuardUtil> wireGuardUtilProvider) {
    return new StatusBarBroadcastReceiver_MembersInjector(dnsUtilProvider, wireGuardUtilProvider);
  }

  @Override
  public void injectMembers(StatusBarBroadcastReceiver instance) {
    // Fields are assigned only after the receiver object exists, so this class leaves them unset
    // until injectMembers runs. DnsUtil is fetched and set before WireGuardUtil.
    injectDnsUtil(instance, dnsUtilProvider.get());
    injectWireGuardUtil(instance, wireGuardUtilProvider.get());
  }

  public static void injectDnsUtil(StatusBarBroadcastReceiver instance, DnsUtil dnsUtil) {
    // This writes the field directly, so StatusBarBroadcastReceiver must not declare it private.
    instance.dnsUtil = dnsUtil;
  }

  public static void injectWireGuardUtil(StatusBarBroadcastReceiver instance,
      WireGuardUtil wireGuardUtil) {
    instance.wireGuardUtil = wireGuardUtil;
  }
}

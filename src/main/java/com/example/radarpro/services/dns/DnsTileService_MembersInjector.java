/*
 * Gives a DnsTileService its WireGuardUtil, DnsUtil and Context after the object exists.
 * injectMembers pulls each value from the matching provider and writes it through the static
 * inject methods, in that order.
 */
package com.example.radarpro.services.dns;

import android.content.Context;

import com.example.radarpro.services.wireguard.WireGuardUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DnsTileService_MembersInjector implements MembersInjector<DnsTileService> {
  private final Provider<WireGuardUtil> wireGuardUtilProvider;

  private final Provider<DnsUtil> dnsUtilProvider;

  private final Provider<Context> contextProvider;

  public DnsTileService_MembersInjector(Provider<WireGuardUtil> wireGuardUtilProvider,
      Provider<DnsUtil> dnsUtilProvider, Provider<Context> contextProvider) {
    this.wireGuardUtilProvider = wireGuardUtilProvider;
    this.dnsUtilProvider = dnsUtilProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<DnsTileService> create(
      Provider<WireGuardUtil> wireGuardUtilProvider, Provider<DnsUtil> dnsUtilProvider,
      Provider<Context> contextProvider) {
    return new DnsTileService_MembersInjector(wireGuardUtilProvider, dnsUtilProvider, contextProvider);
  }

  @Override
  public void injectMembers(DnsTileService instance) {
    // The three assignments happen in sequence inside one call. Until that call returns, the tile
    // service does not yet hold all the values this class provides.
    injectWireGuardUtil(instance, wireGuardUtilProvider.get());
    injectDnsUtil(instance, dnsUtilProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectWireGuardUtil(DnsTileService instance, WireGuardUtil wireGuardUtil) {
    instance.wireGuardUtil = wireGuardUtil;
  }

  public static void injectDnsUtil(DnsTileService instance, DnsUtil dnsUtil) {
    instance.dnsUtil = dnsUtil;
  }

  public static void injectContext(DnsTileService instance, Context context) {
    // The Context comes from a provider, so which Context is stored is decided by the binding that
    // supplies it.
    instance.context = context;
  }
}

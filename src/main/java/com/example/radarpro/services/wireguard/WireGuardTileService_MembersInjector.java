/*
 * Completes a WireGuardTileService by setting its WireGuardUtil, DnsUtil and ToastApp fields.
 * injectMembers resolves the three providers in that order and delegates each assignment to a
 * static inject method.
 */
package com.example.radarpro.services.wireguard;

import com.example.radarpro.services.dns.DnsUtil;
import com.example.radarpro.utils.ToastApp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WireGuardTileService_MembersInjector implements MembersInjector<WireGuardTileService> {
  private final Provider<WireGuardUtil> wireGuardUtilProvider;

  private final Provider<DnsUtil> dnsUtilProvider;

  private final Provider<ToastApp> toastProvider;

  public WireGuardTileService_MembersInjector(Provider<WireGuardUtil> wireGuardUtilProvider,
      Provider<DnsUtil> dnsUtilProvider, Provider<ToastApp> toastProvider) {
    this.wireGuardUtilProvider = wireGuardUtilProvider;
    this.dnsUtilProvider = dnsUtilProvider;
    this.toastProvider = toastProvider;
  }

  public static MembersInjector<WireGuardTileService> create(
      Provider<WireGuardUtil> wireGuardUtilProvider, Provider<DnsUtil> dnsUtilProvider,
      Provider<ToastApp> toastProvider) {
    return new WireGuardTileService_MembersInjector(wireGuardUtilProvider, dnsUtilProvider, toastProvider);
  }

  @Override
  public void injectMembers(WireGuardTileService instance) {
    // These are the same two utilities that DnsTileService receives, here followed by the toast
    // helper instead of a Context. Each value comes from a separate provider call.
    injectWireGuardUtil(instance, wireGuardUtilProvider.get());
    injectDnsUtil(instance, dnsUtilProvider.get());
    injectToast(instance, toastProvider.get());
  }

  public static void injectWireGuardUtil(WireGuardTileService instance,
      WireGuardUtil wireGuardUtil) {
    instance.wireGuardUtil = wireGuardUtil;
  }

  public static void injectDnsUtil(WireGuardTileService instance, DnsUtil dnsUtil) {
    instance.dnsUtil = dnsUtil;
  }

  public static void injectToast(WireGuardTileService instance, ToastApp toast) {
    // Assigns without checks. A second injectMembers call overwrites all three fields with newly
    // resolved values.
    instance.toast = toast;
  }
}

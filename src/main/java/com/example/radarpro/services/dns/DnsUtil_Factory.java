/*
 * Creates DnsUtil objects from a Context. get() resolves the Context provider and passes the
 * result to newInstance, which calls the constructor. create is the static way to wrap a provider
 * in a factory.
 */
package com.example.radarpro.services.dns;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DnsUtil_Factory implements Factory<DnsUtil> {
  private final Provider<Context> contextProvider;

  public DnsUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DnsUtil get() {
    return newInstance(contextProvider.get());
  }

  public static DnsUtil_Factory create(Provider<Context> contextProvider) {
    return new DnsUtil_Factory(contextProvider);
  }

  public static DnsUtil newInstance(Context context) {
    return new DnsUtil(context);
  }
}

/*
 * Supplies DnsUtil for Dagger. Each get pulls a Context from the stored Provider and calls
 * AppModule.INSTANCE.provideDnsUtil, throwing if the module returns null; create wraps the
 * Provider in a new factory.
 */
package com.example.radarpro.di;

import android.content.Context;

import com.example.radarpro.services.dns.DnsUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideDnsUtilFactory implements Factory<DnsUtil> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideDnsUtilFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DnsUtil get() {
    return provideDnsUtil(contextProvider.get());
  }

  public static AppModule_ProvideDnsUtilFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideDnsUtilFactory(contextProvider);
  }

  public static DnsUtil provideDnsUtil(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDnsUtil(context));
  }
}

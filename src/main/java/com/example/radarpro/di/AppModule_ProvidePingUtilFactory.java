/*
 * Supplies PingUtil for Dagger, built from a Logger. Each get asks the Provider for a logger and
 * passes it to AppModule.INSTANCE.providePingUtil. A null return from the module raises an
 * exception.
 */
package com.example.radarpro.di;

import com.example.radarpro.utils.Logger;
import com.example.radarpro.utils.PingUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidePingUtilFactory implements Factory<PingUtil> {
  private final Provider<Logger> loggerProvider;

  public AppModule_ProvidePingUtilFactory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PingUtil get() {
    return providePingUtil(loggerProvider.get());
  }

  public static AppModule_ProvidePingUtilFactory create(Provider<Logger> loggerProvider) {
    return new AppModule_ProvidePingUtilFactory(loggerProvider);
  }

  public static PingUtil providePingUtil(Logger logger) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePingUtil(logger));
  }
}

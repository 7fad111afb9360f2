/*
 * Supplies AdapterLogger for Dagger by calling AppModule.INSTANCE.provideAdapterLogger and
 * throwing if that returns null. It has no dependencies, so create hands out one shared factory.
 */
package com.example.radarpro.di;

import com.example.radarpro.ui.notification.AdapterLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideAdapterLoggerFactory implements Factory<AdapterLogger> {
  @Override
  public AdapterLogger get() {
    return provideAdapterLogger();
  }

  public static AppModule_ProvideAdapterLoggerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdapterLogger provideAdapterLogger() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAdapterLogger());
  }

  // Holder class that Java initialises on first access, which creates the single factory lazily
  // and once.
  private static final class InstanceHolder {
    private static final AppModule_ProvideAdapterLoggerFactory INSTANCE = new AppModule_ProvideAdapterLoggerFactory();
  }
}

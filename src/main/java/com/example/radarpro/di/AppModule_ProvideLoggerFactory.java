/*
 * Supplies Logger for Dagger, built on SharedPreference. Each get obtains the preference object
 * from its Provider and calls AppModule.INSTANCE.provideLogger, throwing if that returns null. The
 * static method allows building a logger without a factory instance.
 */
package com.example.radarpro.di;

import com.example.radarpro.utils.Logger;
import com.example.radarpro.utils.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideLoggerFactory implements Factory<Logger> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public AppModule_ProvideLoggerFactory(Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public Logger get() {
    return provideLogger(sharedPreferenceProvider.get());
  }

  public static AppModule_ProvideLoggerFactory create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new AppModule_ProvideLoggerFactory(sharedPreferenceProvider);
  }

  public static Logger provideLogger(SharedPreference sharedPreference) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLogger(sharedPreference));
  }
}

/*
 * Supplies UserManagerApp for Dagger, built on SharedPreference. Each get obtains the preference
 * object from its Provider and calls AppModule.INSTANCE.provideUserManagerApp. Preconditions
 * throws if the module returns null rather than letting it be injected.
 */
package com.example.radarpro.di;

import com.example.radarpro.utils.SharedPreference;
import com.example.radarpro.utils.UserManagerApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideUserManagerAppFactory implements Factory<UserManagerApp> {
  private final Provider<SharedPreference> sharedPreferencesProvider;

  public AppModule_ProvideUserManagerAppFactory(
      Provider<SharedPreference> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserManagerApp get() {
    return provideUserManagerApp(sharedPreferencesProvider.get());
  }

  public static AppModule_ProvideUserManagerAppFactory create(
      Provider<SharedPreference> sharedPreferencesProvider) {
    return new AppModule_ProvideUserManagerAppFactory(sharedPreferencesProvider);
  }

  public static UserManagerApp provideUserManagerApp(SharedPreference sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserManagerApp(sharedPreferences));
  }
}

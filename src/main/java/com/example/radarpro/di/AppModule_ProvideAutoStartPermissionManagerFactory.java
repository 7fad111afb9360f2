/*
 * Supplies AutoStartPermissionManager for Dagger from four dependencies: context, dialog helper,
 * shared preferences and logger. The factory keeps a Provider for each. On every get it asks each
 * Provider for a value and passes the results to the static provide method. That method delegates
 * to AppModule.INSTANCE and throws if the module returns null.
 */
package com.example.radarpro.di;

import android.content.Context;

import com.example.radarpro.utils.AutoStartPermissionManager;
import com.example.radarpro.utils.DialogApp;
import com.example.radarpro.utils.Logger;
import com.example.radarpro.utils.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideAutoStartPermissionManagerFactory implements Factory<AutoStartPermissionManager> {
  private final Provider<Context> contextProvider;

  private final Provider<DialogApp> dialogAppProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  private final Provider<Logger> loggerProvider;

  public AppModule_ProvideAutoStartPermissionManagerFactory(Provider<Context> contextProvider,
      Provider<DialogApp> dialogAppProvider, Provider<SharedPreference> sharedPreferenceProvider,
      Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.dialogAppProvider = dialogAppProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AutoStartPermissionManager get() {
    // The dependencies are fetched on each call in argument order. Whether they are fresh or
    // shared objects depends on how each Provider is scoped.
    return provideAutoStartPermissionManager(contextProvider.get(), dialogAppProvider.get(), sharedPreferenceProvider.get(), loggerProvider.get());
  }

  public static AppModule_ProvideAutoStartPermissionManagerFactory create(
      Provider<Context> contextProvider, Provider<DialogApp> dialogAppProvider,
      Provider<SharedPreference> sharedPreferenceProvider, Provider<Logger> loggerProvider) {
    return new AppModule_ProvideAutoStartPermissionManagerFactory(contextProvider, dialogAppProvider, sharedPreferenceProvider, loggerProvider);
  }

  public static AutoStartPermissionManager provideAutoStartPermissionManager(Context context,
      DialogApp dialogApp, SharedPreference sharedPreference, Logger logger) {
    // Can be called directly with ready-made arguments, bypassing the Providers; a null result
    // from the module raises an exception here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAutoStartPermissionManager(context, dialogApp, sharedPreference, logger));
  }
}

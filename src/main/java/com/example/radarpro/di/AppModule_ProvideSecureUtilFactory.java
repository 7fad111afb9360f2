/*
 * Supplies SecureUtil for Dagger. Each get fetches a Context from its Provider and calls
 * AppModule.INSTANCE.provideSecureUtil. The result must be non-null, or Preconditions throws.
 */
package com.example.radarpro.di;

import android.content.Context;

import com.example.radarpro.utils.SecureUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideSecureUtilFactory implements Factory<SecureUtil> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSecureUtilFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecureUtil get() {
    return provideSecureUtil(contextProvider.get());
  }

  public static AppModule_ProvideSecureUtilFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideSecureUtilFactory(contextProvider);
  }

  public static SecureUtil provideSecureUtil(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSecureUtil(context));
  }
}

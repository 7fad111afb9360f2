/*
 * Supplies ToastApp for Dagger. get pulls a Context from its Provider and passes it to
 * AppModule.INSTANCE.provideToast, rejecting a null result with an exception; create builds a
 * fresh factory per call.
 */
package com.example.radarpro.di;

import android.content.Context;

import com.example.radarpro.utils.ToastApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideToastFactory implements Factory<ToastApp> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideToastFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ToastApp get() {
    return provideToast(contextProvider.get());
  }

  public static AppModule_ProvideToastFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideToastFactory(contextProvider);
  }

  public static ToastApp provideToast(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideToast(context));
  }
}

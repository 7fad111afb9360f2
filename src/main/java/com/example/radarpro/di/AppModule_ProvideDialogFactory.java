/*
 * Supplies DialogApp for Dagger. get takes a Context from its Provider and passes it to
 * AppModule.INSTANCE.provideDialog, which is checked non-null; create builds a new factory around
 * the given Provider each time.
 */
package com.example.radarpro.di;

import android.content.Context;

import com.example.radarpro.utils.DialogApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideDialogFactory implements Factory<DialogApp> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideDialogFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DialogApp get() {
    return provideDialog(contextProvider.get());
  }

  public static AppModule_ProvideDialogFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideDialogFactory(contextProvider);
  }

  public static DialogApp provideDialog(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDialog(context));
  }
}

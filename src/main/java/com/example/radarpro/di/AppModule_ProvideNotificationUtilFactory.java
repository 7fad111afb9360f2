/*
 * Supplies NotificationUtil for Dagger. get pulls a Context from the stored Provider and passes it
 * to AppModule.INSTANCE.provideNotificationUtil. The null check turns a missing result into an
 * exception; create returns a new factory for each call.
 */
package com.example.radarpro.di;

import android.content.Context;

import com.example.radarpro.utils.NotificationUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideNotificationUtilFactory implements Factory<NotificationUtil> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideNotificationUtilFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationUtil get() {
    return provideNotificationUtil(contextProvider.get());
  }

  public static AppModule_ProvideNotificationUtilFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideNotificationUtilFactory(contextProvider);
  }

  public static NotificationUtil provideNotificationUtil(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNotificationUtil(context));
  }
}

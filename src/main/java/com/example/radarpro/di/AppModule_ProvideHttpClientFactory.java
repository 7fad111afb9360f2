/*
 * Supplies HttpClient for Dagger, built from a UserManagerApp. Each get asks the Provider for the
 * user manager and passes it to AppModule.INSTANCE.provideHttpClient. A null result from the
 * module raises an exception instead of being injected.
 */
package com.example.radarpro.di;

import com.example.radarpro.utils.HttpClient;
import com.example.radarpro.utils.UserManagerApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideHttpClientFactory implements Factory<HttpClient> {
  private final Provider<UserManagerApp> userManagerProvider;

  public AppModule_ProvideHttpClientFactory(Provider<UserManagerApp> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public HttpClient get() {
    return provideHttpClient(userManagerProvider.get());
  }

  public static AppModule_ProvideHttpClientFactory create(
      Provider<UserManagerApp> userManagerProvider) {
    return new AppModule_ProvideHttpClientFactory(userManagerProvider);
  }

  public static HttpClient provideHttpClient(UserManagerApp userManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHttpClient(userManager));
  }
}

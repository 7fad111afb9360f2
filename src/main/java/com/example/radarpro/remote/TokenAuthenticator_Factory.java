/*
 * Supplies TokenAuthenticator objects. create wraps the two providers in a factory. Each get()
 * resolves a UserManagerApp and a Retrofit.Builder and passes both to newInstance, which calls the
 * constructor.
 */
package com.example.radarpro.remote;

import com.example.radarpro.utils.UserManagerApp;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TokenAuthenticator_Factory implements Factory<TokenAuthenticator> {
  private final Provider<UserManagerApp> userManagerProvider;

  private final Provider<Retrofit.Builder> remoteProvider;

  public TokenAuthenticator_Factory(Provider<UserManagerApp> userManagerProvider,
      Provider<Retrofit.Builder> remoteProvider) {
    this.userManagerProvider = userManagerProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public TokenAuthenticator get() {
    // The user manager is resolved before the builder, matching the constructor's parameter order.
    // This method keeps no instance, so every call constructs a new TokenAuthenticator.
    return newInstance(userManagerProvider.get(), remoteProvider.get());
  }

  public static TokenAuthenticator_Factory create(Provider<UserManagerApp> userManagerProvider,
      Provider<Retrofit.Builder> remoteProvider) {
    return new TokenAuthenticator_Factory(userManagerProvider, remoteProvider);
  }

  public static TokenAuthenticator newInstance(UserManagerApp userManager, Retrofit.Builder remote) {
    return new TokenAuthenticator(userManager, remote);
  }
}

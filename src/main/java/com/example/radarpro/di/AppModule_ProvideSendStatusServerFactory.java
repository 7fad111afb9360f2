/*
 * Supplies SendStatusServer for Dagger from a UserManagerApp and a WireGuardRepository. The
 * factory stores a Provider for each. get asks the user manager Provider first, then the
 * repository Provider, and passes both to the static provide method. That method delegates to
 * AppModule.INSTANCE and throws if it returns null.
 */
package com.example.radarpro.di;

import com.example.radarpro.data.repository.WireGuardRepository;
import com.example.radarpro.services.wireguard.SendStatusServer;
import com.example.radarpro.utils.UserManagerApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideSendStatusServerFactory implements Factory<SendStatusServer> {
  private final Provider<UserManagerApp> userManagerProvider;

  private final Provider<WireGuardRepository> repositoryProvider;

  public AppModule_ProvideSendStatusServerFactory(Provider<UserManagerApp> userManagerProvider,
      Provider<WireGuardRepository> repositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendStatusServer get() {
    // Both dependencies are requested again on every call, so their lifetimes follow the scoping
    // of the two Providers.
    return provideSendStatusServer(userManagerProvider.get(), repositoryProvider.get());
  }

  public static AppModule_ProvideSendStatusServerFactory create(
      Provider<UserManagerApp> userManagerProvider,
      Provider<WireGuardRepository> repositoryProvider) {
    return new AppModule_ProvideSendStatusServerFactory(userManagerProvider, repositoryProvider);
  }

  public static SendStatusServer provideSendStatusServer(UserManagerApp userManager,
      WireGuardRepository repository) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSendStatusServer(userManager, repository));
  }
}

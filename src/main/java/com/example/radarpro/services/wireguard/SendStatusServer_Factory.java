/*
 * Creates SendStatusServer objects from a UserManagerApp and a WireGuardRepository. get() resolves
 * both providers and passes the results to newInstance. create and newInstance are static entry
 * points, with and without providers respectively.
 */
package com.example.radarpro.services.wireguard;

import com.example.radarpro.data.repository.WireGuardRepository;
import com.example.radarpro.utils.UserManagerApp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendStatusServer_Factory implements Factory<SendStatusServer> {
  private final Provider<UserManagerApp> userManagerProvider;

  private final Provider<WireGuardRepository> repositoryProvider;

  public SendStatusServer_Factory(Provider<UserManagerApp> userManagerProvider,
      Provider<WireGuardRepository> repositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendStatusServer get() {
    // The user manager is fetched before the repository, the same order as the constructor's
    // parameters.
    return newInstance(userManagerProvider.get(), repositoryProvider.get());
  }

  public static SendStatusServer_Factory create(Provider<UserManagerApp> userManagerProvider,
      Provider<WireGuardRepository> repositoryProvider) {
    return new SendStatusServer_Factory(userManagerProvider, repositoryProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static SendStatusServer newInstance(UserManagerApp userManager,
      WireGuardRepository repository) {
    return new SendStatusServer(userManager, repository);
  }
}

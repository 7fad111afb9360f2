/*
 * Produces KillSwitchServer objects that depend only on a WireGuardRepository. The factory keeps
 * the repository provider; on each get() it resolves that provider and passes the repository to
 * the constructor through newInstance.
 */
package com.example.radarpro.services.wireguard;

import com.example.radarpro.data.repository.WireGuardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KillSwitchServer_Factory implements Factory<KillSwitchServer> {
  private final Provider<WireGuardRepository> repositoryProvider;

  public KillSwitchServer_Factory(Provider<WireGuardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public KillSwitchServer get() {
    // No instance is cached here, so each call returns a new KillSwitchServer.
    return newInstance(repositoryProvider.get());
  }

  public static KillSwitchServer_Factory create(
      Provider<WireGuardRepository> repositoryProvider) {
    return new KillSwitchServer_Factory(repositoryProvider);
  }

  public static KillSwitchServer newInstance(WireGuardRepository repository) {
    return new KillSwitchServer(repository);
  }
}

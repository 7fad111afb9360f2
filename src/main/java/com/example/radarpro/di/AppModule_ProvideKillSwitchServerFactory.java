/*
 * Supplies KillSwitchServer for Dagger from a WireGuardRepository. get fetches the repository from
 * its Provider on every call and hands it to AppModule.INSTANCE.provideKillSwitchServer.
 * Preconditions.checkNotNullFromProvides stops a null from the module reaching callers by throwing
 * instead.
 */
package com.example.radarpro.di;

import com.example.radarpro.data.repository.WireGuardRepository;
import com.example.radarpro.services.wireguard.KillSwitchServer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideKillSwitchServerFactory implements Factory<KillSwitchServer> {
  private final Provider<WireGuardRepository> repositoryProvider;

  public AppModule_ProvideKillSwitchServerFactory(
      Provider<WireGuardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public KillSwitchServer get() {
    return provideKillSwitchServer(repositoryProvider.get());
  }

  public static AppModule_ProvideKillSwitchServerFactory create(
      Provider<WireGuardRepository> repositoryProvider) {
    return new AppModule_ProvideKillSwitchServerFactory(repositoryProvider);
  }

  public static KillSwitchServer provideKillSwitchServer(WireGuardRepository repository) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideKillSwitchServer(repository));
  }
}

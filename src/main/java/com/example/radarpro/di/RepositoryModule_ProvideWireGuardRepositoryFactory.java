/*
 * Creates a WireGuardRepository from two RemoteService values, a UserManagerApp and a Logger, each
 * taken from its provider only when get is called.
 * RepositoryModule.INSTANCE.provideWireGuardRepository builds the object, and a null result is
 * rejected.
 */
package com.example.radarpro.di;

import com.example.radarpro.data.repository.WireGuardRepository;
import com.example.radarpro.remote.RemoteService;
import com.example.radarpro.utils.Logger;
import com.example.radarpro.utils.UserManagerApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideWireGuardRepositoryFactory implements Factory<WireGuardRepository> {
  /**
   * Provides the value passed as the module's first service argument.
   */
  private final Provider<RemoteService> serviceProvider;

  /**
   * Has the same type as serviceProvider, so only its position in the constructor decides which
   * service is second. A swapped order would compile and silently change which service the
   * repository treats as which.
   */
  private final Provider<RemoteService> service2Provider;

  /**
   * Provides the user manager passed as the third module argument.
   */
  private final Provider<UserManagerApp> userManagerProvider;

  /**
   * Provides the logger passed as the last module argument.
   */
  private final Provider<Logger> loggerProvider;

  public RepositoryModule_ProvideWireGuardRepositoryFactory(Provider<RemoteService> serviceProvider,
      Provider<RemoteService> service2Provider, Provider<UserManagerApp> userManagerProvider,
      Provider<Logger> loggerProvider) {
    this.serviceProvider = serviceProvider;
    this.service2Provider = service2Provider;
    this.userManagerProvider = userManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public WireGuardRepository get() {
    // Queries the four providers in parameter order on every call and invokes the module method
    // each time; nothing is cached here.
    return provideWireGuardRepository(serviceProvider.get(), service2Provider.get(), userManagerProvider.get(), loggerProvider.get());
  }

  public static RepositoryModule_ProvideWireGuardRepositoryFactory create(
      Provider<RemoteService> serviceProvider, Provider<RemoteService> service2Provider,
      Provider<UserManagerApp> userManagerProvider, Provider<Logger> loggerProvider) {
    // Only hands the providers to the constructor. The order must stay service, service2, user
    // manager, logger.
    return new RepositoryModule_ProvideWireGuardRepositoryFactory(serviceProvider, service2Provider, userManagerProvider, loggerProvider);
  }

  public static WireGuardRepository provideWireGuardRepository(RemoteService service,
      RemoteService service2, UserManagerApp userManager, Logger logger) {
    // Throws if the module method returns null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideWireGuardRepository(service, service2, userManager, logger));
  }
}

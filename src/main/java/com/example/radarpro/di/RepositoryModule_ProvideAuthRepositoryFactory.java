/*
 * Assembles an AuthRepository from two RemoteService values and a Logger, each pulled from its own
 * provider when get is called. Construction is delegated to
 * RepositoryModule.INSTANCE.provideAuthRepository, and a null result is refused.
 */
package com.example.radarpro.di;

import com.example.radarpro.data.repository.AuthRepository;
import com.example.radarpro.remote.RemoteService;
import com.example.radarpro.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  /**
   * Supplies the value passed as the first service argument.
   */
  private final Provider<RemoteService> serviceProvider;

  /**
   * Same type as serviceProvider. Which binding it yields is fixed by whoever passes it to the
   * constructor or to create, so swapping the two arguments would silently swap the services the
   * repository gets.
   */
  private final Provider<RemoteService> service2Provider;

  private final Provider<Logger> loggerProvider;

  public RepositoryModule_ProvideAuthRepositoryFactory(Provider<RemoteService> serviceProvider,
      Provider<RemoteService> service2Provider, Provider<Logger> loggerProvider) {
    this.serviceProvider = serviceProvider;
    this.service2Provider = service2Provider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AuthRepository get() {
    // Providers are queried in argument order: service, then service2, then logger. This happens
    // on every call, and no repository is cached here.
    return provideAuthRepository(serviceProvider.get(), service2Provider.get(), loggerProvider.get());
  }

  public static RepositoryModule_ProvideAuthRepositoryFactory create(
      Provider<RemoteService> serviceProvider, Provider<RemoteService> service2Provider,
      Provider<Logger> loggerProvider) {
    // Only stores the three providers. Argument order must match the constructor, since the two
    // RemoteService parameters cannot be told apart by type.
    return new RepositoryModule_ProvideAuthRepositoryFactory(serviceProvider, service2Provider, loggerProvider);
  }

  public static AuthRepository provideAuthRepository(RemoteService service,
      RemoteService service2, Logger logger) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAuthRepository(service, service2, logger));
  }
}

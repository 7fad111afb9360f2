/*
 * Produces a MainRepository from two RemoteService values and a Logger obtained from separate
 * providers when get is called. RepositoryModule.INSTANCE.provideMainRepository does the
 * construction, and a null result is refused.
 */
package com.example.radarpro.di;

import com.example.radarpro.data.repository.MainRepository;
import com.example.radarpro.remote.RemoteService;
import com.example.radarpro.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideMainRepositoryFactory implements Factory<MainRepository> {
  /**
   * Delivers the value used as the module's first service argument.
   */
  private final Provider<RemoteService> serviceProvider;

  /**
   * Shares its type with serviceProvider, so only constructor position decides which service
   * becomes service2. Passing them in reverse order would compile and silently swap them.
   */
  private final Provider<RemoteService> service2Provider;

  private final Provider<Logger> loggerProvider;

  public RepositoryModule_ProvideMainRepositoryFactory(Provider<RemoteService> serviceProvider,
      Provider<RemoteService> service2Provider, Provider<Logger> loggerProvider) {
    this.serviceProvider = serviceProvider;
    this.service2Provider = service2Provider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MainRepository get() {
    // Each call queries service, service2 and logger in that order and reruns the module method;
    // no repository is held by this class.
    return provideMainRepository(serviceProvider.get(), service2Provider.get(), loggerProvider.get());
  }

  public static RepositoryModule_ProvideMainRepositoryFactory create(
      Provider<RemoteService> serviceProvider, Provider<RemoteService> service2Provider,
      Provider<Logger> loggerProvider) {
    // Only forwards the providers to the constructor. The two RemoteService arguments must keep
    // their positions.
    return new RepositoryModule_ProvideMainRepositoryFactory(serviceProvider, service2Provider, loggerProvider);
  }

  public static MainRepository provideMainRepository(RemoteService service, RemoteService service2,
      Logger logger) {
    // Throws when the module yields null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMainRepository(service, service2, logger));
  }
}

/*
 * Builds a DnsRepository from a SharedPreference and an Android Context, both taken from providers
 * at the moment get is called. The work is delegated to
 * RepositoryModule.INSTANCE.provideDnsRepository, and a null result is rejected with an exception.
 */
package com.example.radarpro.di;

import android.content.Context;

import com.example.radarpro.data.repository.DnsRepository;
import com.example.radarpro.utils.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDnsRepositoryFactory implements Factory<DnsRepository> {
  /**
   * Source of the preference wrapper handed to the module as its first argument.
   */
  private final Provider<SharedPreference> sharedPrefProvider;

  /**
   * Source of the Android Context handed to the module as its second argument.
   */
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideDnsRepositoryFactory(
      Provider<SharedPreference> sharedPrefProvider, Provider<Context> contextProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DnsRepository get() {
    // The SharedPreference is fetched before the Context. Both are fetched again on each call, and
    // the module method runs every time.
    return provideDnsRepository(sharedPrefProvider.get(), contextProvider.get());
  }

  public static RepositoryModule_ProvideDnsRepositoryFactory create(
      Provider<SharedPreference> sharedPrefProvider, Provider<Context> contextProvider) {
    // Stores the providers without calling them; values are requested only inside get.
    return new RepositoryModule_ProvideDnsRepositoryFactory(sharedPrefProvider, contextProvider);
  }

  public static DnsRepository provideDnsRepository(SharedPreference sharedPref, Context context) {
    // A null from the module method causes an exception instead of a null return.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDnsRepository(sharedPref, context));
  }
}

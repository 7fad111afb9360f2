/*
 * Supplies DnsRepository objects to Dagger from two providers, an Android Context and a
 * SharedPreference. create keeps the providers, and each get call reads both again and passes them
 * to newInstance, which calls the constructor once per call.
 */
package com.example.radarpro.data.repository;

import android.content.Context;

import com.example.radarpro.utils.SharedPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DnsRepository_Factory implements Factory<DnsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreference> sharedPrefProvider;

  public DnsRepository_Factory(Provider<Context> contextProvider,
      Provider<SharedPreference> sharedPrefProvider) {
    this.contextProvider = contextProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public DnsRepository get() {
    // The context comes first and the preference wrapper second, the order the repository
    // constructor takes.
    return newInstance(contextProvider.get(), sharedPrefProvider.get());
  }

  public static DnsRepository_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreference> sharedPrefProvider) {
    return new DnsRepository_Factory(contextProvider, sharedPrefProvider);
  }

  public static DnsRepository newInstance(Context context, SharedPreference sharedPref) {
    return new DnsRepository(context, sharedPref);
  }
}

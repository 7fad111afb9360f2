/*
 * Assigns the toast field of a NotificationFragment from one Dagger provider. The provider is
 * queried once on each injectMembers call.
 */
package com.example.radarpro.ui.notification;

import com.example.radarpro.utils.ToastApp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
  private final Provider<ToastApp> toastProvider;

  public NotificationFragment_MembersInjector(Provider<ToastApp> toastProvider) {
    this.toastProvider = toastProvider;
  }

  public static MembersInjector<NotificationFragment> create(Provider<ToastApp> toastProvider) {
    return new NotificationFragment_MembersInjector(toastProvider);
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    // The field is written directly, so NotificationFragment must keep toast non-private and in
    // this package. A null instance throws NullPointerException here.
    injectToast(instance, toastProvider.get());
  }

  public static void injectToast(NotificationFragment instance, ToastApp toast) {
    instance.toast = toast;
  }
}

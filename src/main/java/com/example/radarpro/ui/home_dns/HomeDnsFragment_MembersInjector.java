/*
 * Assigns the toast, dialog and tapTarget fields of a HomeDnsFragment from three Dagger providers.
 * The providers are kept from construction. Each injectMembers call asks every provider for one
 * object, in the order toast, dialog, tapTarget, and stores each result on the fragment.
 */
package com.example.radarpro.ui.home_dns;

import com.example.radarpro.utils.DialogApp;
import com.example.radarpro.utils.TapTargetViewHelper;
import com.example.radarpro.utils.ToastApp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeDnsFragment_MembersInjector implements MembersInjector<HomeDnsFragment> {
  private final Provider<ToastApp> toastProvider;

  private final Provider<DialogApp> dialogProvider;

  private final Provider<TapTargetViewHelper> tapTargetProvider;

  public HomeDnsFragment_MembersInjector(Provider<ToastApp> toastProvider,
      Provider<DialogApp> dialogProvider, Provider<TapTargetViewHelper> tapTargetProvider) {
    this.toastProvider = toastProvider;
    this.dialogProvider = dialogProvider;
    this.tapTargetProvider = tapTargetProvider;
  }

  /**
   * Does the same as the constructor and adds no checks, so a null provider is accepted here and
   * only fails when injectMembers calls get on it.
   */
  public static MembersInjector<HomeDnsFragment> create(Provider<ToastApp> toastProvider,
      Provider<DialogApp> dialogProvider, Provider<TapTargetViewHelper> tapTargetProvider) {
    return new HomeDnsFragment_MembersInjector(toastProvider, dialogProvider, tapTargetProvider);
  }

  @Override
  public void injectMembers(HomeDnsFragment instance) {
    // Fields are written directly, so HomeDnsFragment must keep them non-private and in this
    // package. A null instance throws NullPointerException after only the toast provider has been
    // queried.
    injectToast(instance, toastProvider.get());
    injectDialog(instance, dialogProvider.get());
    injectTapTarget(instance, tapTargetProvider.get());
  }

  /**
   * Being static, this can set the single field from an object the caller already holds, with no
   * provider involved.
   */
  public static void injectToast(HomeDnsFragment instance, ToastApp toast) {
    instance.toast = toast;
  }

  public static void injectDialog(HomeDnsFragment instance, DialogApp dialog) {
    instance.dialog = dialog;
  }

  public static void injectTapTarget(HomeDnsFragment instance, TapTargetViewHelper tapTarget) {
    instance.tapTarget = tapTarget;
  }
}

/*
 * Assigns the toast, dialog, autoStartPermissionManager and tapTarget fields of a HomeVpnFragment
 * from four Dagger providers. The providers are kept from construction. Each injectMembers call
 * asks every provider for one object, in that order, and stores each result on the fragment.
 */
package com.example.radarpro.ui.home_vpn;

import com.example.radarpro.utils.AutoStartPermissionManager;
import com.example.radarpro.utils.DialogApp;
import com.example.radarpro.utils.TapTargetViewHelper;
import com.example.radarpro.utils.ToastApp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeVpnFragment_MembersInjector implements MembersInjector<HomeVpnFragment> {
  private final Provider<ToastApp> toastProvider;

  private final Provider<DialogApp> dialogProvider;

  private final Provider<AutoStartPermissionManager> autoStartPermissionManagerProvider;

  private final Provider<TapTargetViewHelper> tapTargetProvider;

  /**
   * Constructor arguments, create arguments and the fields line up in the same fixed order, so a
   * caller who swaps two providers of the same type gets no error.
   */
  public HomeVpnFragment_MembersInjector(Provider<ToastApp> toastProvider,
      Provider<DialogApp> dialogProvider,
      Provider<AutoStartPermissionManager> autoStartPermissionManagerProvider,
      Provider<TapTargetViewHelper> tapTargetProvider) {
    this.toastProvider = toastProvider;
    this.dialogProvider = dialogProvider;
    this.autoStartPermissionManagerProvider = autoStartPermissionManagerProvider;
    this.tapTargetProvider = tapTargetProvider;
  }

  /**
   * Does the same as the constructor and adds no checks, so a null provider is accepted here and
   * only fails when injectMembers calls get on it.
   */
  public static MembersInjector<HomeVpnFragment> create(Provider<ToastApp> toastProvider,
      Provider<DialogApp> dialogProvider,
      Provider<AutoStartPermissionManager> autoStartPermissionManagerProvider,
      Provider<TapTargetViewHelper> tapTargetProvider) {
    return new HomeVpnFragment_MembersInjector(toastProvider, dialogProvider, autoStartPermissionManagerProvider, tapTargetProvider);
  }

  @Override
  public void injectMembers(HomeVpnFragment instance) {
    // Fields are written directly, so HomeVpnFragment must keep them non-private and in this
    // package. A null instance throws NullPointerException after only the toast provider has been
    // queried.
    injectToast(instance, toastProvider.get());
    injectDialog(instance, dialogProvider.get());
    // Getting this object may in turn need its own dependencies, so a failure inside this get
    // leaves toast and dialog already set and tapTarget unset.
    injectAutoStartPermissionManager(instance, autoStartPermissionManagerProvider.get());
    injectTapTarget(instance, tapTargetProvider.get());
  }

  /**
   * Being static, this and the other inject methods can each set one field from an object the
   * caller already holds, with no provider involved.
   */
  public static void injectToast(HomeVpnFragment instance, ToastApp toast) {
    instance.toast = toast;
  }

  public static void injectDialog(HomeVpnFragment instance, DialogApp dialog) {
    instance.dialog = dialog;
  }

  public static void injectAutoStartPermissionManager(HomeVpnFragment instance,
      AutoStartPermissionManager autoStartPermissionManager) {
    instance.autoStartPermissionManager = autoStartPermissionManager;
  }

  public static void injectTapTarget(HomeVpnFragment instance, TapTargetViewHelper tapTarget) {
    instance.tapTarget = tapTarget;
  }
}

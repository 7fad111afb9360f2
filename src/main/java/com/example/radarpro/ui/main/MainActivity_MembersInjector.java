/*
 * Assigns the toast, bottomSheet, userManager and tapTarget fields of a MainActivity from four
 * Dagger providers. The providers are kept from construction. Each injectMembers call asks every
 * provider for one object, in that order, and stores each result on the activity.
 */
package com.example.radarpro.ui.main;

import com.example.radarpro.ui.bottom_sheet.BottomSheetAddDns;
import com.example.radarpro.utils.TapTargetViewHelper;
import com.example.radarpro.utils.ToastApp;
import com.example.radarpro.utils.UserManagerApp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ToastApp> toastProvider;

  private final Provider<BottomSheetAddDns> bottomSheetProvider;

  private final Provider<UserManagerApp> userManagerProvider;

  private final Provider<TapTargetViewHelper> tapTargetProvider;

  public MainActivity_MembersInjector(Provider<ToastApp> toastProvider,
      Provider<BottomSheetAddDns> bottomSheetProvider, Provider<UserManagerApp> userManagerProvider,
      Provider<TapTargetViewHelper> tapTargetProvider) {
    this.toastProvider = toastProvider;
    this.bottomSheetProvider = bottomSheetProvider;
    this.userManagerProvider = userManagerProvider;
    this.tapTargetProvider = tapTargetProvider;
  }

  /**
   * Does the same as the constructor and adds no checks, so a null provider is accepted here and
   * only fails when injectMembers calls get on it.
   */
  public static MembersInjector<MainActivity> create(Provider<ToastApp> toastProvider,
      Provider<BottomSheetAddDns> bottomSheetProvider, Provider<UserManagerApp> userManagerProvider,
      Provider<TapTargetViewHelper> tapTargetProvider) {
    return new MainActivity_MembersInjector(toastProvider, bottomSheetProvider, userManagerProvider, tapTargetProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are written directly, so MainActivity must keep them non-private and in this package.
    // A null instance throws NullPointerException after only the toast provider has been queried.
    injectToast(instance, toastProvider.get());
    // Any exception from one get stops the sequence, leaving the fields set before it assigned and
    // the ones after it untouched.
    injectBottomSheet(instance, bottomSheetProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectTapTarget(instance, tapTargetProvider.get());
  }

  public static void injectToast(MainActivity instance, ToastApp toast) {
    instance.toast = toast;
  }

  /**
   * Being static, this and the other inject methods can each set one field from an object the
   * caller already holds, with no provider involved.
   */
  public static void injectBottomSheet(MainActivity instance, BottomSheetAddDns bottomSheet) {
    instance.bottomSheet = bottomSheet;
  }

  public static void injectUserManager(MainActivity instance, UserManagerApp userManager) {
    instance.userManager = userManager;
  }

  public static void injectTapTarget(MainActivity instance, TapTargetViewHelper tapTarget) {
    instance.tapTarget = tapTarget;
  }
}

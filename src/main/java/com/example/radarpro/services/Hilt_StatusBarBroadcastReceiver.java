/*
 * Injects StatusBarBroadcastReceiver's fields from the application component the first time this
 * instance receives a broadcast; the flag makes later broadcasts to the same instance skip it.
 */
package com.example.radarpro.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import com.example.radarpro.RadarApp;

/**
 * Base class of the @AndroidEntryPoint StatusBarBroadcastReceiver. Its fields are injected on the first onReceive,
 * so the subclass calls super.onReceive before using them.
 */
public abstract class Hilt_StatusBarBroadcastReceiver extends BroadcastReceiver {
  private boolean injected = false;

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      injected = true;
      // The cast succeeds only when this object is a StatusBarBroadcastReceiver.
      RadarApp.component(context).inject((StatusBarBroadcastReceiver) this);
    }
  }
}

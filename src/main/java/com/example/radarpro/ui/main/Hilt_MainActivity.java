/*
 * MainActivity's dependencies arrive through inject, which the flag limits to one run, and
 * ViewModelProvider lookups without a factory use the application component's.
 */
package com.example.radarpro.ui.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.radarpro.RadarApp;
import com.example.radarpro.ui.BaseActivity;

/**
 * Base class of the @AndroidEntryPoint MainActivity. Its fields are injected from the application's
 * component before super.onCreate, and its view models come from the component's factory.
 */
public abstract class Hilt_MainActivity extends BaseActivity {
  private boolean injected = false;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    inject();
    super.onCreate(savedInstanceState);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // The cast holds only when this object is a MainActivity.
      RadarApp.component(this).inject((MainActivity) this);
    }
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The activity is its own context, so no attach check is needed here as in the fragments.
    return RadarApp.component(this).viewModelFactory;
  }
}

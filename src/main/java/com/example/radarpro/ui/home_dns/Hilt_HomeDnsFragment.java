/*
 * HomeDnsFragment is injected on first attach and reads its view models through the application
 * component's factory rather than the default one.
 */
package com.example.radarpro.ui.home_dns;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.example.radarpro.RadarApp;
import com.example.radarpro.ui.BaseFragment;

/**
 * Base class of the @AndroidEntryPoint HomeDnsFragment. Its fields are injected once, in onAttach, and its
 * view models come from the application component's factory.
 */
public abstract class Hilt_HomeDnsFragment extends BaseFragment {
  private boolean injected = false;

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Placed after super.onAttach so the fragment is attached first; later attaches of the same
    // instance skip injection.
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      injected = true;
      RadarApp.component(context).inject((HomeDnsFragment) this);
    }
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Fails with IllegalStateException through requireContext if called while detached.
    return RadarApp.component(requireContext()).viewModelFactory;
  }
}

/*
 * WireGuardTileService gets its dependencies through inject, guarded by a flag so repeated calls
 * on one instance inject only once.
 */
package com.example.radarpro.services.wireguard;

import android.service.quicksettings.TileService;

import com.example.radarpro.RadarApp;

/**
 * Base class of the @AndroidEntryPoint WireGuardTileService. Its fields are injected from the application's
 * component in onCreate, before super.onCreate.
 */
public abstract class Hilt_WireGuardTileService extends TileService {
  private boolean injected = false;

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // The cast holds only when this object is a WireGuardTileService.
      RadarApp.component(this).inject((WireGuardTileService) this);
    }
  }
}

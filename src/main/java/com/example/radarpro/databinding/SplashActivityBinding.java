/*
 * Gives the splash screen's code typed access to the two images of R.layout.activity_splash, the
 * logo and the loading radar, and holds the SplashViewModel for the concrete binding. The inflate
 * and bind overloads without a component supply DataBindingUtil's default component to the
 * deprecated ones, which reach ViewDataBinding.inflateInternal or bind with the activity_splash
 * id.
 */
package com.example.radarpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.radarpro.R;
import com.example.radarpro.viewmodel.SplashViewModel;

/**
 * Typed handles to the views of R.layout.activity_splash (the splash screen) plus the bound
 * SplashViewModel. The concrete subclass supplies setViewModel and the update logic.
 */
public abstract class SplashActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView loadingRadarIV;

  @NonNull
  public final AppCompatImageView logoIV;

  /**
   * Read by the subclass on each binding pass. It may be null, and then every bound view gets its
   * null or false value.
   */
  @Bindable
  protected SplashViewModel mViewModel;

  /**
   * Invoked by the concrete binding once both images are mapped; _localFieldCount is how many
   * observable fields it tracks.
   */
  protected SplashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView loadingRadarIV, AppCompatImageView logoIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingRadarIV = loadingRadarIV;
    this.logoIV = logoIV;
  }

  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  @Nullable
  public SplashViewModel getViewModel() {
    // Null until setViewModel is called.
    return mViewModel;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the activity_splash layout id.
    return ViewDataBinding.<SplashActivityBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent; the caller attaches the root view.
    return ViewDataBinding.<SplashActivityBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated activity_splash layout.
    return (SplashActivityBinding)bind(component, view, R.layout.activity_splash);
  }
}

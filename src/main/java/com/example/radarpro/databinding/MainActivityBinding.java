/*
 * Gives the main screen's code typed access to the add button and bottom navigation bar of
 * R.layout.activity_main, and holds its MainViewModel for the concrete binding to set. The static
 * inflate overloads build the layout. Those without a component pass DataBindingUtil's default
 * component to the deprecated overloads that take one, and all of them end in
 * ViewDataBinding.inflateInternal with the activity_main id. The bind overloads follow the same
 * pattern for a view that is already inflated.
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
import com.example.radarpro.viewmodel.MainViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Typed handles to the views of R.layout.activity_main (the main screen) plus the bound
 * MainViewModel. The concrete subclass supplies setViewModel and the update logic.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnAdd;

  @NonNull
  public final BottomNavigationView navigation;

  /**
   * No view of activity_main reads it; it is only held for the screen and returned by getViewModel.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Run by the concrete binding after its views are mapped. _localFieldCount is the number of
   * observable fields that subclass watches, and the two views are stored exactly as passed.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnAdd, BottomNavigationView navigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.navigation = navigation;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    // Null until setViewModel has stored a model.
    return mViewModel;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivityBinding)bind(component, view, R.layout.activity_main);
  }
}

/*
 * Abstract base that screen code holds for the home tabs, exposing the TabLayout and ViewPager2
 * the fragment fills itself. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_home, and the overloads without a component use DataBindingUtil's default
 * component. bind relies on the mapper to check the root tag and build HomeFragmentBindingImpl.
 */
package com.example.radarpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.radarpro.R;
import com.example.radarpro.viewmodel.HomeViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed handles to the views of R.layout.fragment_home (the home tabs) plus the bound
 * HomeViewModel. The concrete subclass supplies setViewModel and the update logic.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * No view of fragment_home reads it; it is only held for the screen and returned by getViewModel.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * The subclass passes 0 for _localFieldCount because the layout observes no field; both views
   * arrive already found by id.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    // Returns whatever setViewModel last stored, null before the first call; the subclass does not
    // observe it.
    return mViewModel;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters, as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the XML take effect only once the
    // view is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds HomeFragmentBindingImpl for this layout; a root
    // whose tag is not "layout/fragment_home_0" throws there instead.
    return (HomeFragmentBinding)bind(component, view, R.layout.fragment_home);
  }
}

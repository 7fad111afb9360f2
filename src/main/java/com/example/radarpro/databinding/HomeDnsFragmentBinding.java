/*
 * Abstract base that screen code holds for the DNS page: it exposes the start button, its icon and
 * the selection label, while HomeDnsFragmentBindingImpl does all the writing. Every inflate
 * overload ends in inflateInternal with R.layout.fragment_home_dns, and bind passes an existing
 * view to the mapper, which checks the root tag and picks the concrete class. Overloads without a
 * component use DataBindingUtil's default component.
 */
package com.example.radarpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.radarpro.R;
import com.example.radarpro.viewmodel.HomeDnsViewModel;

/**
 * Typed handles to the views of R.layout.fragment_home_dns (the DNS page) plus the bound
 * HomeDnsViewModel. The concrete subclass supplies setViewModel and the update logic.
 */
public abstract class HomeDnsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnIcon;

  @NonNull
  public final AppCompatImageView btnStart;

  @NonNull
  public final AppCompatTextView txtSelection;

  /**
   * Read by the subclass on each binding pass. It may be null, and then every bound view gets its
   * null or false value.
   */
  @Bindable
  protected HomeDnsViewModel mViewModel;

  /**
   * _localFieldCount comes from the subclass, 2 here, one per observed field; the views arrive
   * already located by the subclass's view map.
   */
  protected HomeDnsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnIcon, AppCompatImageView btnStart, AppCompatTextView txtSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIcon = btnIcon;
    this.btnStart = btnStart;
    this.txtSelection = txtSelection;
  }

  public abstract void setViewModel(@Nullable HomeDnsViewModel viewModel);

  /**
   * Null until setViewModel runs, and null again if null is set.
   */
  @Nullable
  public HomeDnsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeDnsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters, as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeDnsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeDnsFragmentBinding>inflateInternal(inflater, R.layout.fragment_home_dns, root, attachToRoot, component);
  }

  @NonNull
  public static HomeDnsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the XML take effect only once the
    // view is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeDnsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeDnsFragmentBinding>inflateInternal(inflater, R.layout.fragment_home_dns, null, false, component);
  }

  @NonNull
  public static HomeDnsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeDnsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds HomeDnsFragmentBindingImpl for this layout; a view
    // whose tag is not "layout/fragment_home_dns_0" throws inside the mapper instead.
    return (HomeDnsFragmentBinding)bind(component, view, R.layout.fragment_home_dns);
  }
}

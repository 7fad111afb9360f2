/*
 * Abstract base that screen code holds for the VPN page. It exposes the swipe-refresh root, the
 * selection label, the retry button and the start button with its ring and icon, while
 * HomeVpnFragmentBindingImpl does all the writing. Every inflate overload ends in inflateInternal
 * with R.layout.fragment_home_vpn, and bind passes an existing view to the mapper, which checks
 * the root tag and picks the concrete class. Overloads without a component use DataBindingUtil's
 * default component.
 */
package com.example.radarpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.radarpro.R;
import com.example.radarpro.viewmodel.HomeVpnViewModel;

/**
 * Typed handles to the views of R.layout.fragment_home_vpn (the VPN page) plus the bound
 * HomeVpnViewModel. The concrete subclass supplies setViewModel and the update logic.
 */
public abstract class HomeVpnFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnAnim;

  @NonNull
  public final AppCompatImageView btnIcon;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final AppCompatImageView btnStart;

  /**
   * This is also the layout's root view, slot 0 in the subclass's view map.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView txtSelection;

  /**
   * Read by the subclass on each binding pass. It may be null, and then every bound view gets its
   * null or false value.
   */
  @Bindable
  protected HomeVpnViewModel mViewModel;

  /**
   * The subclass passes 4 for _localFieldCount, one per observed field; all six views arrive
   * already located by its view map.
   */
  protected HomeVpnFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnAnim, AppCompatImageView btnIcon, AppCompatButton btnRetry,
      AppCompatImageView btnStart, SwipeRefreshLayout refreshLayout, AppCompatTextView txtSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAnim = btnAnim;
    this.btnIcon = btnIcon;
    this.btnRetry = btnRetry;
    this.btnStart = btnStart;
    this.refreshLayout = refreshLayout;
    this.txtSelection = txtSelection;
  }

  public abstract void setViewModel(@Nullable HomeVpnViewModel viewModel);

  @Nullable
  public HomeVpnViewModel getViewModel() {
    // Null until setViewModel runs, and null again if null is set.
    return mViewModel;
  }

  @NonNull
  public static HomeVpnFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters, as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeVpnFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeVpnFragmentBinding>inflateInternal(inflater, R.layout.fragment_home_vpn, root, attachToRoot, component);
  }

  @NonNull
  public static HomeVpnFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the XML take effect only once the
    // view is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeVpnFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeVpnFragmentBinding>inflateInternal(inflater, R.layout.fragment_home_vpn, null, false, component);
  }

  @NonNull
  public static HomeVpnFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeVpnFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds HomeVpnFragmentBindingImpl for this layout; a root
    // whose tag is not "layout/fragment_home_vpn_0" throws there instead.
    return (HomeVpnFragmentBinding)bind(component, view, R.layout.fragment_home_vpn);
  }
}

/*
 * Gives the notification screen's code typed access to seven views of
 * R.layout.fragment_notification, among them the list, the pull-to-refresh container and three
 * buttons, and holds the NotificationViewModel that the concrete binding binds. inflate creates
 * the layout and bind attaches to an existing view. The overloads without a component forward
 * DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with the fragment_notification id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.radarpro.R;
import com.example.radarpro.viewmodel.NotificationViewModel;

/**
 * Typed handles to the views of R.layout.fragment_notification (the notification screen) plus the
 * bound NotificationViewModel. The concrete subclass supplies setViewModel and the update logic.
 */
public abstract class NotificationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnBale;

  @NonNull
  public final AppCompatButton btnVirasty;

  @NonNull
  public final AppCompatButton btnWeb;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView txtLastNews;

  /**
   * Read by the subclass on each binding pass. It may be null, and then every bound view gets its
   * null or false value.
   */
  @Bindable
  protected NotificationViewModel mViewModel;

  /**
   * Called by the concrete binding with views already cast from its slot array. _localFieldCount
   * tells the base class how many observable fields to track, and each view is kept as passed.
   */
  protected NotificationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnBale, AppCompatButton btnVirasty, AppCompatButton btnWeb,
      AppCompatImageView imgLogo, RecyclerView recycler, SwipeRefreshLayout refreshLayout,
      AppCompatTextView txtLastNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBale = btnBale;
    this.btnVirasty = btnVirasty;
    this.btnWeb = btnWeb;
    this.imgLogo = imgLogo;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.txtLastNews = txtLastNews;
  }

  public abstract void setViewModel(@Nullable NotificationViewModel viewModel);

  @Nullable
  public NotificationViewModel getViewModel() {
    // Returns the model last given to setViewModel, or null before that.
    return mViewModel;
  }

  @NonNull
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationFragmentBinding>inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view is returned unattached.
    return ViewDataBinding.<NotificationFragmentBinding>inflateInternal(inflater, R.layout.fragment_notification, null, false, component);
  }

  @NonNull
  public static NotificationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated fragment_notification layout.
    return (NotificationFragmentBinding)bind(component, view, R.layout.fragment_notification);
  }
}

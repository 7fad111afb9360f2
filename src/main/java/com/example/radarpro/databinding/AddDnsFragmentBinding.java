/*
 * Declares the typed handle for the fragment_add_dns layout. It holds the two buttons, three text
 * fields, the switch container and the selection label as final fields, plus the bound
 * AddDnsViewModel. The static inflate and bind methods pass the layout id to ViewDataBinding,
 * which creates the concrete subclass registered for that layout. That subclass implements
 * setViewModel and keeps the views and the model in step.
 */
package com.example.radarpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.radarpro.R;
import com.example.radarpro.viewmodel.AddDnsViewModel;

public abstract class AddDnsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRemove;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final AppCompatEditText txtDns1;

  @NonNull
  public final AppCompatEditText txtDns2;

  @NonNull
  public final AppCompatEditText txtName;

  @NonNull
  public final AppCompatTextView txtSelection;

  /**
   * getViewModel reads this field. It stays null until the subclass's setViewModel assigns it.
   */
  @Bindable
  protected AddDnsViewModel mViewModel;

  /**
   * The views arrive already looked up. _localFieldCount tells the base class how many observable
   * slots to track, and the subclass passes 8.
   */
  protected AddDnsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnRemove, AppCompatButton btnSubmit, LinearLayout switchLayout,
      AppCompatEditText txtDns1, AppCompatEditText txtDns2, AppCompatEditText txtName,
      AppCompatTextView txtSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemove = btnRemove;
    this.btnSubmit = btnSubmit;
    this.switchLayout = switchLayout;
    this.txtDns1 = txtDns1;
    this.txtDns2 = txtDns2;
    this.txtName = txtName;
    this.txtSelection = txtSelection;
  }

  public abstract void setViewModel(@Nullable AddDnsViewModel viewModel);

  @Nullable
  public AddDnsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * This uses the default binding component. When attachToRoot is true, the inflated layout is
   * added to root.
   */
  @NonNull
  public static AddDnsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDnsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_add_dns and returns the binding created for that layout
    // id.
    return ViewDataBinding.<AddDnsFragmentBinding>inflateInternal(inflater, R.layout.fragment_add_dns, root, attachToRoot, component);
  }

  /**
   * With no parent, layout params from a container are not applied and nothing is attached.
   */
  @NonNull
  public static AddDnsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDnsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AddDnsFragmentBinding>inflateInternal(inflater, R.layout.fragment_add_dns, null, false, component);
  }

  @NonNull
  public static AddDnsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from fragment_add_dns, because the binding is looked
   * up by that layout id.
   */
  @NonNull
  @Deprecated
  public static AddDnsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddDnsFragmentBinding)bind(component, view, R.layout.fragment_add_dns);
  }
}

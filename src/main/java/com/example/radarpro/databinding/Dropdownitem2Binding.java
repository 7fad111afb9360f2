/*
 * Wraps the dropdownitem2 layout, whose root view is itself a TextView, so the binding holds just
 * that one view. inflate always inflates without attaching and then adds the view to the parent
 * itself if asked. bind checks for null and casts the root.
 */
package com.example.radarpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.radarpro.R;

public final class Dropdownitem2Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private Dropdownitem2Binding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static Dropdownitem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dropdownitem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets the parent supply layout params. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dropdownitem2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dropdownitem2Binding bind(@NonNull View rootView) {
    // The explicit check gives a clear NullPointerException, because @NonNull is not enforced at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a TextView.
    return new Dropdownitem2Binding((TextView) rootView);
  }
}

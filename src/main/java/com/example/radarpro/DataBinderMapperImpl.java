/*
 * Maps this app's data-bound layouts to binding objects and back. getDataBinder turns a layout
 * resource id into a local number through INTERNAL_LAYOUT_ID_LOOKUP, requires a root tag, and
 * builds the matching binding only if the tag is the one expected string. getLayoutId runs the
 * other way, from tag to resource id, through InnerLayoutIdLookup. convertBrIdToString names the
 * BR ids, and collectDependencies hands over the adapters library's mapper. The layout table, the
 * tag table and the switch cases are kept in step by hand, so a layout added to one needs the
 * other two as well.
 */
package com.example.radarpro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.radarpro.databinding.AddDnsFragmentBindingImpl;
import com.example.radarpro.databinding.HomeDnsFragmentBindingImpl;
import com.example.radarpro.databinding.HomeFragmentBindingImpl;
import com.example.radarpro.databinding.HomeVpnFragmentBindingImpl;
import com.example.radarpro.databinding.MainActivityBindingImpl;
import com.example.radarpro.databinding.NotificationFragmentBindingImpl;
import com.example.radarpro.databinding.SplashActivityBindingImpl;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Creates the binding for each data-bound layout of the app. A layout is only accepted with the
 * root tag that the layout file carries, layout/<name>_0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers only choose a switch case inside this class, so any distinct positive values
   * work; they need not match the R ids.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_FRAGMENTADDDNS = 3;

  private static final int LAYOUT_FRAGMENTHOME = 4;

  private static final int LAYOUT_FRAGMENTHOMEDNS = 5;

  private static final int LAYOUT_FRAGMENTHOMEVPN = 6;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 7;

  // Resource ids map to the local numbers above; any other layout reads 0 and is not ours.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    // Runs once when the class loads. A layout left out here makes getDataBinder return null for
    // it even if its switch case exists, since the lookup then gives 0 and the switch is never
    // reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.radarpro.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.radarpro.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.radarpro.R.layout.fragment_add_dns, LAYOUT_FRAGMENTADDDNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.radarpro.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.radarpro.R.layout.fragment_home_dns, LAYOUT_FRAGMENTHOMEDNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.radarpro.R.layout.fragment_home_vpn, LAYOUT_FRAGMENTHOMEVPN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.radarpro.R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_home_dns gives 5, the root tag must then be exactly
    // "layout/fragment_home_dns_0", and a HomeDnsFragmentBindingImpl is built; a layout id from
    // another module gives 0 and the method ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one exact tag string and any other tag throws IllegalArgumentException
      // naming what was received, so every mapped layout ends in either a return or a throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDDNS: {
          if ("layout/fragment_add_dns_0".equals(tag)) {
            return new AddDnsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_dns is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEDNS: {
          if ("layout/fragment_home_dns_0".equals(tag)) {
            return new HomeDnsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_dns is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEVPN: {
          if ("layout/fragment_home_vpn_0".equals(tag)) {
            return new HomeVpnFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_vpn is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new NotificationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only layouts with a <merge> root bind several views; none of this app's layouts has one.
    if(views == null || views.length == 0) {
      return null;
    }
    // A mapped id still needs a tagged first view, so an untagged views[0] throws; a tagged one
    // passes through the empty switch to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: "layout/fragment_home_0" gives
   * R.layout.fragment_home, while a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing because HashMap.get returns null for an absent key, and
    // unboxing that null would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an absent key, so 2 gives "viewModel" and an id outside BR,
    // such as 3, gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The adapters library carries its own mapper; the merged mapper adds it once.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new list and a new mapper are created on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built on the first convertBrIdToString call, not when the outer
   * class loads; its keys must match BR's values.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Built on the first getLayoutId call. Each key must equal the tag its switch case in
   * getDataBinder accepts, or a layout found here by tag would then fail to bind.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_main_0", com.example.radarpro.R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", com.example.radarpro.R.layout.activity_splash);
      sKeys.put("layout/fragment_add_dns_0", com.example.radarpro.R.layout.fragment_add_dns);
      sKeys.put("layout/fragment_home_0", com.example.radarpro.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_dns_0", com.example.radarpro.R.layout.fragment_home_dns);
      sKeys.put("layout/fragment_home_vpn_0", com.example.radarpro.R.layout.fragment_home_vpn);
      sKeys.put("layout/fragment_notification_0", com.example.radarpro.R.layout.fragment_notification);
    }
  }
}

/*
 * Maps this module's eight layouts to their data-binding classes, both from a layout resource id
 * and from a root-view tag string. LAYOUT_IDS turns each R.layout id into a small local constant,
 * and getDataBinder switches on that constant. The root view's tag must then equal the matching
 * "layout/<name>_0" string before the binding class is built. getLayoutId does the reverse lookup
 * from tag to layout id, and convertBrIdToString names binding variable ids. collectDependencies
 * supplies two further mappers, one from the AndroidX base adapters and one from the common UI
 * package.
 */
package com.melrerix.videosuite;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import bindings.ChoosePropertyRealVideoBinding;
import bindings.IncludeAuthControlsBinding;
import app.binding3.InputFormBindingImpl;
import app.binding3.ItemDetailBindingImpl;
import app.binding3.PlayerControlsBinding;
import app.binding3.ResultBindingImpl;
import app.binding3.SettingsFormBindingImpl;
import app.binding3.ValueFormBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. A result of 0
   * therefore means the layout is not one of this module's, and the "> 0" checks in both
   * getDataBinder methods rely on this.
   */
  public static final int LAYOUT_CHOOSEPROPERTYREALVIDEO = 1;

  public static final int LAYOUT_FRAGMENTLOGIN = 2;

  public static final int LAYOUT_FRAGMENTPROPERTYCONGRATULATION = 3;

  public static final int LAYOUT_FRAGMENTPROPERTYCUSTOMERINFO = 4;

  public static final int LAYOUT_FRAGMENTPROPERTYDESCRIPTION = 5;

  public static final int LAYOUT_FRAGMENTPROPERTYINFO = 6;

  public static final int LAYOUT_FRAGMENTSUBSCRIPTION = 7;

  public static final int LAYOUT_INCLUDEAUTHCONTROLS = 8;

  /**
   * Keys are R.layout ids and values are the local constants above. The capacity of 8 matches the
   * eight put calls.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(8);

  static {
    LAYOUT_IDS.put(R.layout.fragment_choose_property_real_video, LAYOUT_CHOOSEPROPERTYREALVIDEO);
    LAYOUT_IDS.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    LAYOUT_IDS.put(R.layout.fragment_property_congratulation, LAYOUT_FRAGMENTPROPERTYCONGRATULATION);
    LAYOUT_IDS.put(R.layout.fragment_property_customer_info, LAYOUT_FRAGMENTPROPERTYCUSTOMERINFO);
    LAYOUT_IDS.put(R.layout.fragment_property_description, LAYOUT_FRAGMENTPROPERTYDESCRIPTION);
    LAYOUT_IDS.put(R.layout.fragment_property_info, LAYOUT_FRAGMENTPROPERTYINFO);
    LAYOUT_IDS.put(R.layout.fragment_subscription, LAYOUT_FRAGMENTSUBSCRIPTION);
    LAYOUT_IDS.put(R.layout.include_auth_controls, LAYOUT_INCLUDEAUTHCONTROLS);
  }

  public DataBinderMapperImpl() {
    super();
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melrerix.common.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This yields 0 for any layout id that is not in LAYOUT_IDS, which skips straight to the null
    // return.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CHOOSEPROPERTYREALVIDEO: {
          // equals is called on the literal, so a tag of a non-String type simply fails the match
          // and reaches the throw.
          if ("layout/fragment_choose_property_real_video_0".equals(tag)) {
            return new ChoosePropertyRealVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_property_real_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new ItemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROPERTYCONGRATULATION: {
          if ("layout/fragment_property_congratulation_0".equals(tag)) {
            return new ResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_property_congratulation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROPERTYCUSTOMERINFO: {
          if ("layout/fragment_property_customer_info_0".equals(tag)) {
            return new InputFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_property_customer_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROPERTYDESCRIPTION: {
          if ("layout/fragment_property_description_0".equals(tag)) {
            return new SettingsFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_property_description is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROPERTYINFO: {
          if ("layout/fragment_property_info_0".equals(tag)) {
            return new ValueFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_property_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTION: {
          if ("layout/fragment_subscription_0".equals(tag)) {
            return new PlayerControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEAUTHCONTROLS: {
          if ("layout/include_auth_controls_0".equals(tag)) {
            // This binding class takes an array of root views, so the single view is wrapped in a
            // one-element array.
            return new IncludeAuthControlsBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for include_auth_controls is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for layout ids missing from LAYOUT_IDS, since every local constant has
    // its own case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_INCLUDEAUTHCONTROLS: {
          if ("layout/include_auth_controls_0".equals(tag)) {
            return new IncludeAuthControlsBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for include_auth_controls is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(final String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing the Integer, so an unknown tag cannot throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
    }
  }

  /**
   * These keys must stay identical to the tag strings compared in getDataBinder. Renaming one side
   * alone breaks either the lookup or the binding.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/fragment_choose_property_real_video_0", R.layout.fragment_choose_property_real_video);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_property_congratulation_0", R.layout.fragment_property_congratulation);
      sKeys.put("layout/fragment_property_customer_info_0", R.layout.fragment_property_customer_info);
      sKeys.put("layout/fragment_property_description_0", R.layout.fragment_property_description);
      sKeys.put("layout/fragment_property_info_0", R.layout.fragment_property_info);
      sKeys.put("layout/fragment_subscription_0", R.layout.fragment_subscription);
      sKeys.put("layout/include_auth_controls_0", R.layout.include_auth_controls);
    }
  }
}

/*
 * Binds the property video type fragment for the androidx data-binding runtime. getDataBinder maps
 * either of two layout ids to case 1 and checks that the root tag is
 * "layout/fragment_property_video_type_0". It then builds a FragmentPropertyVideoTypeBinding.
 * VideoTypeLayoutTagMap maps that tag back to a layout id, and VideoTypeBindingStrings names
 * binding ids. No layout here has a case for several root views.
 */
package com.melrerix.property.videotype;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import videotypebinding.FragmentPropertyVideoTypeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case number used by the switch below; the lookup stores it as a literal 1.
   */
  public static final int LAYOUT_FRAGMENTPROPERTYVIDEOTYPE = 1;

  /**
   * A missing key reads as 0, so the stored value must stay positive for a layout to be bound.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_property_video_type, 1);
    // fragment_property_video_type_choose, the layout the fragment inflates, carries the same "_0" tag and views, so
    // case 1 binds it too.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrerix.property.videotype.view.R.layout.fragment_property_video_type_choose, 1);
  }

  public DataBinderMapperImpl() {
    super();
  }

  /**
   * Returns null for any id other than 0 and the one other key in VideoTypeBindingStrings.
   */
  @Override
  public String convertBrIdToString(int localizedLayoutId) {
    return VideoTypeBindingStrings.idToName.get(localizedLayoutId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No other mappers are chained in.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Throws rather than returning null when a mapped root lacks a tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The same tag is required for fragment_property_video_type_choose. A root with another
          // tag throws IllegalArgumentException naming it.
          if ("layout/fragment_property_video_type_0".equals(tag)) {
            return new FragmentPropertyVideoTypeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_property_video_type is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays return null first. Otherwise only views[0]'s tag is checked and, with
    // no case in the switch, the result is null.
    if(views == null || views.length == 0) {
      return null;
    }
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

  @Override
  public int getLayoutId(String tag) {
    // Yields fragment_property_video_type's id for its tag, never the choose layout's id. Other
    // tags give 0.
    Integer tmpVal = VideoTypeLayoutTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class VideoTypeLayoutTagMap {
    public static final HashMap<String, Integer> tagToLayoutId;

    static {
      tagToLayoutId = new HashMap<>(1);
      tagToLayoutId.put("layout/fragment_property_video_type_0", R.layout.fragment_property_video_type);
    }
  }

  public static class VideoTypeBindingStrings {
    public static final SparseArray<String> idToName;

    static {
      idToName = new SparseArray<>(2);
      idToName.put(0, "_all");
      idToName.put(8192000, "model");
    }
  }
}

/*
 * Maps the video player fragment's layouts to PlayerBindingImpl for the data binding framework.
 * The literal 2114519052 and R.layout.fragment_play_video both map to the same local constant.
 * getDataBinder therefore builds the same binding for either id, as long as the root view carries
 * the tag "layout/fragment_play_virtual_tour_video_0". The reverse table in LayoutTags maps that
 * tag back to 2114519052 only.
 */
package com.melrerix.ui.play.video;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.PlayerBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_FRAGMENT_PLAY_VIRTUAL_TOUR_VIDEO = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_IDS = new SparseIntArray(1);

  static {
    // Both entries share local value 1, so the switch below needs one case to serve two resource
    // ids.
    INTERNAL_LAYOUT_IDS.put(2114519052, LAYOUT_FRAGMENT_PLAY_VIRTUAL_TOUR_VIDEO);
    // fragment_play_video, the layout PlayVeltaVoFragment inflates from the app's table, carries this layout's tag.
    INTERNAL_LAYOUT_IDS.put(com.melrerix.videosuite.R.layout.fragment_play_video, LAYOUT_FRAGMENT_PLAY_VIRTUAL_TOUR_VIDEO);
  }

  public DataBinderMapperImpl() {
    super();
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids read as 0 from SparseIntArray and fall through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENT_PLAY_VIRTUAL_TOUR_VIDEO: {
          // Whichever of the two ids was passed, this same tag is required; a view tagged for any
          // other layout throws instead of returning null.
          if ("layout/fragment_play_virtual_tour_video_0".equals(tag)) {
            return new PlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_virtual_tour_video is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    if(view == null || view.length == 0 || INTERNAL_LAYOUT_IDS.get(layoutId) <= 0 || view[0].getTag() != null) {
      return null;
    }
    throw new RuntimeException("view must have a tag");
  }

  @Override
  public int getLayoutId(String tag) {
    Integer tmpVal = LayoutTags.TAG_TO_LAYOUT_ID.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BindingNames.ID_TO_NAME.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  public static class LayoutTags {
    public static final HashMap<String, Integer> TAG_TO_LAYOUT_ID = new HashMap<String, Integer>(1);

    static {
      // getLayoutId for this tag returns 2114519052, not the fragment_play_video id, since the map
      // holds one value per tag.
      TAG_TO_LAYOUT_ID.put("layout/fragment_play_virtual_tour_video_0", 2114519052);
    }
  }

  public static class BindingNames {
    public static final SparseArray<String> ID_TO_NAME = new SparseArray<String>(2);

    static {
      ID_TO_NAME.put(0, "_all");
      // convertBrIdToString returns null for any id other than 0 and this one.
      ID_TO_NAME.put(8257536, "model");
    }
  }
}

/*
 * Maps the fragment_slide_show_maker layout to its generated binding for the data binding
 * framework. getDataBinder turns the resource id into a local constant through
 * INTERNAL_LAYOUT_IDS, checks the root view's tag and builds a SlideShowEditorBinding. getLayoutId
 * and convertBrIdToString answer the reverse lookups from the nested static tables, which static
 * initializers fill before any method runs.
 */
package com.melrerix.slideshow.maker;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.slideshow.ui.SlideShowEditorBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_FRAGMENT_SLIDE_SHOW_MAKER = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_IDS = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_IDS.put(ResourceIds.LayoutIds.LAYOUT_ID_FRAGMENT_SLIDE_SHOW_MAKER, LAYOUT_FRAGMENT_SLIDE_SHOW_MAKER);
  }

  public DataBinderMapperImpl() {
    super();
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id not in the table, so 0 means this mapper does not
    // handle the layout and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENT_SLIDE_SHOW_MAKER: {
          // A view whose tag is set but differs from this string throws IllegalArgumentException
          // instead of returning null.
          if ("layout/fragment_slide_show_maker_0".equals(tag)) {
            return new SlideShowEditorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_slide_show_maker is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Returns null for a null or empty array, an unknown layout or a tagged first root; it throws
    // only for a known layout whose first root has no tag.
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
      TAG_TO_LAYOUT_ID.put("layout/fragment_slide_show_maker_0", ResourceIds.LayoutIds.LAYOUT_ID_FRAGMENT_SLIDE_SHOW_MAKER);
    }
  }

  public static class BindingNames {
    public static final SparseArray<String> ID_TO_NAME = new SparseArray<String>(2);

    static {
      ID_TO_NAME.put(0, "_all");
      ID_TO_NAME.put(7929856, "model");
    }
  }
}

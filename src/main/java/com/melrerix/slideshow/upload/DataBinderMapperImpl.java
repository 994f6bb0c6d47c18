/*
 * Data binding mapper that registers no layouts. Its layout and tag tables are empty and its name
 * table holds only the "_all" entry, so getDataBinder and getLayoutId resolve nothing. To handle a
 * layout, both tables would need an entry and getDataBinder would need a branch that builds the
 * binding.
 */
package com.melrerix.slideshow.upload;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray INTERNAL_LAYOUT_IDS = new SparseIntArray(0);

  public DataBinderMapperImpl() {
    super();
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With the empty table every id reads as 0, so this branch is never entered and the method
    // always returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // The table check is true for every id here, so this method returns null and never reaches the
    // throw.
    if(view == null || view.length == 0 || INTERNAL_LAYOUT_IDS.get(layoutId) <= 0 || view[0].getTag() != null) {
      return null;
    }
    throw new RuntimeException("view must have a tag");
  }

  @Override
  public int getLayoutId(String tag) {
    Integer tmpVal = LayoutTags.TAG_TO_LAYOUT_ID.get(tag);
    // Every tag misses the empty map, so this always yields 0.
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
    public static final HashMap<String, Integer> TAG_TO_LAYOUT_ID = new HashMap<String, Integer>(0);
  }

  public static class BindingNames {
    /**
     * Only index 0 has a name; any other id gives null.
     */
    public static final SparseArray<String> ID_TO_NAME = new SparseArray<String>(1);

    static {
      ID_TO_NAME.put(0, "_all");
    }
  }
}

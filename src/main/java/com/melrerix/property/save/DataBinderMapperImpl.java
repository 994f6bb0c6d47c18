/*
 * Data-binding mapper for the save module that binds no layouts. Its lookup and tag map are empty,
 * so every getDataBinder call returns null and getLayoutId returns 0 for every tag. Only id 0 has
 * a name in convertBrIdToString. It still follows the same lookup, tag-check and switch path as
 * the other mappers.
 */
package com.melrerix.property.save;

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
  /**
   * Empty, so get returns 0 for any layout id and the tag branches below are never entered.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public DataBinderMapperImpl() {
    super();
  }

  /**
   * Yields "_all" for id 0 and null for any other id.
   */
  @Override
  public String convertBrIdToString(int localizedLayoutId) {
    return SaveBindingStrings.idToName.get(localizedLayoutId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No dependent mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays return null before the lookup, so views[0] is never read for them.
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
    Integer tmpVal = SaveLayoutTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class SaveLayoutTagMap {
    public static final HashMap<String, Integer> tagToLayoutId;

    static {
      // Left empty, so getLayoutId maps each tag, null included, to 0.
      tagToLayoutId = new HashMap<>(0);
    }
  }

  public static class SaveBindingStrings {
    public static final SparseArray<String> idToName;

    static {
      idToName = new SparseArray<>(1);
      idToName.put(0, "_all");
    }
  }
}

package com.melrerix.property.save;

import J0.D_2;
import J0.e_2;
import J0.f_2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends e_2 {
  /**
   * The table is empty, so every lookup gives 0. c and d therefore return null for any layout id,
   * and their tag checks are never reached.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public DataBinderMapperImpl() {
    super(0);
  }

  @Override
  public String b(int localizedLayoutId) {
    return SaveBindingStrings.idToName.get(localizedLayoutId);
  }

  @Override
  public List<e_2> a() {
    ArrayList<e_2> result = new ArrayList<e_2>(0);
    return result;
  }

  @Override
  public D_2 c(f_2 bindingComponent, View view, int layoutId) {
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
  public D_2 d(f_2 bindingComponent, View[] views, int layoutId) {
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
  public int e(String tag) {
    Integer tmpVal = SaveLayoutTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class SaveLayoutTagMap {
    public static final HashMap<String, Integer> tagToLayoutId;

    static {
      // No tags are registered, so e returns 0 for every tag.
      tagToLayoutId = new HashMap<>(0);
    }
  }

  public static class SaveBindingStrings {
    public static final SparseArray<String> idToName;

    static {
      idToName = new SparseArray<>(1);
      // Only the 0 → "_all" entry exists, so b returns null for any other id.
      idToName.put(0, "_all");
    }
  }
}

/*
 * Binds the property search fragment and its loading include for the androidx data-binding
 * runtime. A layout id becomes case 1 or 2 through INTERNAL_LAYOUT_ID_LOOKUP, and the root tag is
 * checked against the matching "_0" tag. The result is then either a ListDetailBinding or a
 * SimpleTextBinding. The loading layout can arrive as one view or as an array of root views, and
 * both overloads hand SimpleTextBinding a view array. SearchLayoutTagMap maps tags back to layout
 * ids, and SearchBindingStrings names binding ids.
 */
package com.melrerix.property.search;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import app.ui.layout.ListDetailBinding;
import app.ui.layout.SimpleTextBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers of the two switches. The lookup writes them as literals, so keep both in step.
   */
  public static final int LAYOUT_FRAGMENTPROPERTYSEARCH = 1;

  public static final int LAYOUT_INCLUDELOADINGDATA = 2;

  /**
   * Holds four keys, two per case. Values must stay above zero, because a missing key reads as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_property_search, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_loading_data, 2);
    // The same layouts in the app's one resource table, as the fragment (search.view R) inflates them; their tags
    // and views are the same, so the cases bind them too.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrerix.videosuite.R.layout.fragment_property_search, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrerix.videosuite.R.layout.include_loading_data, 2);
  }

  public DataBinderMapperImpl() {
    super();
  }

  @Override
  public String convertBrIdToString(int localizedLayoutId) {
    return SearchBindingStrings.idToName.get(localizedLayoutId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.include_loading_data (2080505857) gives 2 and leads to the loading case;
    // an unknown id gives 0 and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_property_search_0".equals(tag)) {
            return new ListDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_property_search is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/include_loading_data_0".equals(tag)) {
            // SimpleTextBinding takes a view array, so the single root is wrapped in a one-element
            // array, the same shape the overload below passes on.
            return new SimpleTextBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for include_loading_data is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Only case 2 is handled here. A view array for fragment_property_search passes the tag check
   * and still returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other roots are passed on unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  2: {
          if ("layout/include_loading_data_0".equals(tag)) {
            return new SimpleTextBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for include_loading_data is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns this package's R ids, never the app-table ids that the lookup also accepts. Unknown
    // tags give 0.
    Integer tmpVal = SearchLayoutTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class SearchLayoutTagMap {
    public static final HashMap<String, Integer> tagToLayoutId;

    static {
      tagToLayoutId = new HashMap<>(2);
      tagToLayoutId.put("layout/fragment_property_search_0", R.layout.fragment_property_search);
      tagToLayoutId.put("layout/include_loading_data_0", R.layout.include_loading_data);
    }
  }

  public static class SearchBindingStrings {
    public static final SparseArray<String> idToName;

    static {
      // Key 0 maps to "_all", and the other keys map to the names listed.
      idToName = new SparseArray<>(3);
      idToName.put(0, "_all");
      idToName.put(8126464, "message");
      idToName.put(8126465, "model");
    }
  }
}

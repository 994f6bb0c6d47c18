/*
 * Maps the property item layouts to their data-binding classes for the androidx data-binding
 * runtime. A layout resource id is first turned into a small case number through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against the expected
 * "_0" tag before it builds the binding. LayoutTagMap runs the other way, from tag to this
 * module's layout id, and BindingStrings turns binding ids into names. All tables are filled once,
 * in static initializers.
 */
package com.melrerix.property.core;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import app.databinding.CheckItemBindingImpl;
import app.databinding.FrameItemBindingImpl;
import app.databinding.TextItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers used by the switch in getDataBinder. The lookup below stores the same values as
   * literals, so the two must change together.
   */
  public static final int LAYOUT_ITEMPROPERTY = 1;

  public static final int LAYOUT_ITEMPROPERTYADDRESS = 2;

  public static final int LAYOUT_ITEMPROPERTYPHOTO = 3;

  /**
   * Keys are layout resource ids and values are case numbers. Values must stay above zero, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as a layout this
   * class does not bind.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_property, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_property_address, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_property_photo, 3);
    // The same layouts in the app's one resource table (adapter.ItemsRecyclerAdapter inflates these); same tags
    // and views, so the cases bind them too.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrerix.videosuite.R.layout.item_property, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrerix.videosuite.R.layout.item_property_address, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrerix.videosuite.R.layout.item_property_photo, 3);
  }

  public DataBinderMapperImpl() {
    super();
  }

  /**
   * Returns the name stored in BindingStrings for the id, or null from SparseArray.get when the id
   * is absent.
   */
  @Override
  public String convertBrIdToString(int localizedLayoutId) {
    return BindingStrings.idToName.get(localizedLayoutId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No other mappers are chained in, so each call returns a new empty list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.item_property_address (2063728641) yields 2 and reaches the address case;
    // a layout id this class does not know yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly; a mapped layout with any other tag throws
          // IllegalArgumentException naming the tag it received.
          if ("layout/item_property_0".equals(tag)) {
            return new FrameItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_property is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/item_property_address_0".equals(tag)) {
            return new TextItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_property_address is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/item_property_photo_0".equals(tag)) {
            return new CheckItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_property_photo is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * For layouts with several root views. Only the first view's tag is read, and the switch has no
   * case, so any mapped layout returns null once the tag check passes.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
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
    // Gives this module's R layout id for a known tag, never the app-table id that the lookup also
    // accepts. Unknown or null tags give 0.
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutTagMap {
    public static final HashMap<String, Integer> tagToLayoutId;

    static {
      tagToLayoutId = new HashMap<>(3);
      tagToLayoutId.put("layout/item_property_0", R.layout.item_property);
      tagToLayoutId.put("layout/item_property_address_0", R.layout.item_property_address);
      tagToLayoutId.put("layout/item_property_photo_0", R.layout.item_property_photo);
    }
  }

  public static class BindingStrings {
    public static final SparseArray<String> idToName;

    static {
      // Key 0 maps to "_all"; each other key is paired with the name listed beside it.
      idToName = new SparseArray<>(6);
      idToName.put(0, "_all");
      idToName.put(8060928, "address");
      idToName.put(8060929, "handler");
      idToName.put(8060930, "itemPosition");
      idToName.put(8060931, "photo");
      idToName.put(8060932, "property");
    }
  }
}

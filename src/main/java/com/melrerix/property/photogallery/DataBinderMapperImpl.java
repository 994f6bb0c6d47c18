/*
 * Binds the property photo gallery screen for the androidx data-binding runtime, using a single
 * case. getDataBinder turns either of two layout ids into case 1 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root tag
 * "layout/fragment_property_photo_gallery_0" and returns a MusicSettingsBindingImpl.
 * PhotoGalleryLayoutTagMap maps tags back to layout ids, and PhotoGalleryBindingStrings names
 * binding ids.
 */
package com.melrerix.property.photogallery;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import app.databinding2.MusicSettingsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_FRAGMENTPROPERTYPHOTOGALLERY = 1;

  /**
   * Both entries store 1, so either layout id reaches case 1. An absent key reads as 0 and ends in
   * null.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_property_photo_gallery, 1);
    // music_settings, the layout the fragment inflates, carries the same "_0" tag and views, so case 1 binds it too.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_settings, 1);
  }

  public DataBinderMapperImpl() {
    super();
  }

  /**
   * Returns null for any id other than 0 and the one other key in PhotoGalleryBindingStrings.
   */
  @Override
  public String convertBrIdToString(int localizedLayoutId) {
    return PhotoGalleryBindingStrings.idToName.get(localizedLayoutId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No dependent mappers, so an empty list is returned.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The gallery tag is required even when the layout id is music_settings. Its root must
          // carry this tag, or the call throws IllegalArgumentException naming what it got.
          if ("layout/fragment_property_photo_gallery_0".equals(tag)) {
            return new MusicSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_property_photo_gallery is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Path for several root views. The switch has no case, so for either mapped layout the result is
   * null after the first view's tag is checked.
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
    // Only the gallery tag is known, and it yields fragment_property_photo_gallery's id, not
    // music_settings'. Any other tag gives 0.
    Integer tmpVal = PhotoGalleryLayoutTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class PhotoGalleryLayoutTagMap {
    public static final HashMap<String, Integer> tagToLayoutId;

    static {
      tagToLayoutId = new HashMap<>(1);
      tagToLayoutId.put("layout/fragment_property_photo_gallery_0", R.layout.fragment_property_photo_gallery);
    }
  }

  public static class PhotoGalleryBindingStrings {
    public static final SparseArray<String> idToName = new SparseArray<>(2);

    static {
      idToName.put(0, "_all");
      idToName.put(7995392, "model");
    }
  }
}

/*
 * Binds the three view fields of VideoGalleryAdapter.ViewHolder from an item view by id and clears
 * them again on unbind. ButterKnife.bind in the holder's constructor builds this object. The
 * target stays referenced until unbind runs once.
 */
package com.melrerix.videosuite.ui.mediagallery.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerix.videosuite.R;

public class VideoGalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public VideoGalleryAdapter.ViewHolder target;

  @UiThread
  public VideoGalleryAdapter$ViewHolder_ViewBinding(VideoGalleryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the view or has the wrong type, so a layout
    // lacking any of the three views fails at holder creation.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imgThumb, "field 'imageView'", ImageView.class);
    target.imgIconVideo = Utils.findRequiredViewAsType(source, R.id.imgIconVideo, "field 'imgIconVideo'", ImageView.class);
    target.layoutMask = Utils.findRequiredView(source, R.id.layout_mask, "field 'layoutMask'");
  }

  @CallSuper
  @Override
  public void unbind() {
    VideoGalleryAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imgIconVideo = null;
    target.layoutMask = null;
  }
}

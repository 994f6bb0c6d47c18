/*
 * Connects VideoGalleryFragment's two view fields to views inside a given root view and later
 * clears them. The constructor looks up each id and fails if the view is missing or has another
 * type. unbind nulls both fields and may run only once, because a second call finds no target and
 * throws IllegalStateException.
 */
package com.melrerix.videosuite.ui.mediagallery.view;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.customviews.GridRecyclerView;

public class VideoGalleryFragment_ViewBinding implements Unbinder {
  public VideoGalleryFragment target;

  @UiThread
  public VideoGalleryFragment_ViewBinding(VideoGalleryFragment target, View source) {
    this.target = target;

    target.mGridVideos = Utils.findRequiredViewAsType(source, R.id.grid_videos, "field 'mGridVideos'", GridRecyclerView.class);
    target.mTvListEmpty = Utils.findRequiredViewAsType(source, R.id.tv_list_empty, "field 'mTvListEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoGalleryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridVideos = null;
    target.mTvListEmpty = null;
  }
}
